/*
 * Restyles the detail screen's play or resume button as it gains or loses focus, with kind
 * choosing which one. Kind 0 drives the play card, title and icon, and any other kind drives the
 * resume card, title and icon. Gaining focus sets the selected background color, light grey text
 * and the focused icon. Losing focus sets the lightGrey20 background, grey text and the unfocused
 * icon. Every update re-reads fragment.binding and throws an uninitialized-property error if it is
 * null, so the listener must only fire while the fragment's view binding is set.
 */
package app.detail;

import android.view.View;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import databinding.DetailBinding;

import fr.synonia.nrj12.R;

public final class ItemFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 styles the play button, any other value the resume button.
     */
    public final int kind;
    public final DetailFragment fragment;

    public ItemFocusListener(DetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                // The captured fragment is checked, not the view argument, which is never read;
                // the binding fields decide what gets restyled.
                Intrinsics.checkNotNullParameter(fragment, "");
                if (hasFocus) {
                    // binding is read again before each of the three updates instead of being
                    // cached, and each read fails fast if it has been cleared.
                    DetailBinding detailBinding = fragment.binding;
                    if (detailBinding == null) {
                        // The call above always throws; the throw null after it only marks the
                        // branch as ending.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Colors are resolved through requireContext, which throws if the fragment is
                    // detached.
                    detailBinding.playCard.setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.itemHeaderPlusBgSelectedColor));
                    DetailBinding detailBinding2 = fragment.binding;
                    if (detailBinding2 != null) {
                        detailBinding2.playTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lightGrey));
                        DetailBinding detailBinding3 = fragment.binding;
                        if (detailBinding3 != null) {
                            detailBinding3.playIcon.setBackgroundResource(R.drawable.ic_play_focused);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Unfocused look: lightGrey20 card, grey title and the unfocused play icon.
                    DetailBinding detailBinding4 = fragment.binding;
                    if (detailBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detailBinding4.playCard.setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.lightGrey20));
                    DetailBinding detailBinding5 = fragment.binding;
                    if (detailBinding5 != null) {
                        detailBinding5.playTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grey));
                        DetailBinding detailBinding6 = fragment.binding;
                        if (detailBinding6 != null) {
                            detailBinding6.playIcon.setBackgroundResource(R.drawable.ic_play_unfocused);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            // The resume branch follows the same pattern, with the focus test inverted so the loss
            // case comes first.
            default:
                Intrinsics.checkNotNullParameter(fragment, "");
                if (!hasFocus) {
                    DetailBinding detailBinding7 = fragment.binding;
                    if (detailBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Unfocused resume look, matching the unfocused play colors.
                    detailBinding7.resumeCard.setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.lightGrey20));
                    DetailBinding detailBinding8 = fragment.binding;
                    if (detailBinding8 != null) {
                        detailBinding8.resumeTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grey));
                        DetailBinding detailBinding9 = fragment.binding;
                        if (detailBinding9 != null) {
                            detailBinding9.resumeIcon.setBackgroundResource(R.drawable.ic_resume_unfocused);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    DetailBinding detailBinding10 = fragment.binding;
                    if (detailBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Focused resume look, matching the focused play colors and icon style.
                    detailBinding10.resumeCard.setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.itemHeaderPlusBgSelectedColor));
                    DetailBinding detailBinding11 = fragment.binding;
                    if (detailBinding11 != null) {
                        detailBinding11.resumeTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lightGrey));
                        DetailBinding detailBinding12 = fragment.binding;
                        if (detailBinding12 != null) {
                            detailBinding12.resumeIcon.setBackgroundResource(R.drawable.ic_resume_focused);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
        }
    }
}
