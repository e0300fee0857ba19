package util;

import android.widget.ImageView;

import fr.synonia.nrj12.R;
import fr.teltaria.network.model.CSAKt;

/**
 * The CSA rating pictogram of a card: 10, 12, 16 and 18 show theirs, any other rating (0, all
 * audiences) hides it.
 */
public final class CsaPictogram {

    private CsaPictogram() {}

    public static void bindCsa(ImageView imageView, int csa) {
        int pictogram;
        switch (csa) {
            case CSAKt.TYPE_10: pictogram = R.drawable.csa_10; break;
            case CSAKt.TYPE_12: pictogram = R.drawable.csa_12; break;
            case CSAKt.TYPE_16: pictogram = R.drawable.csa_16; break;
            case CSAKt.TYPE_18: pictogram = R.drawable.csa_18; break;
            default:
                imageView.setVisibility(android.view.View.GONE);
                return;
        }
        imageView.setImageResource(pictogram);
        imageView.setVisibility(android.view.View.VISIBLE);
    }
}
