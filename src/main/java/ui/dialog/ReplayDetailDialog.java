/*
 * onCreate builds the content view for the mode set by the constructor. It inflates the layout,
 * looks up each required child view in a fixed order, and wraps the views in a binding object kept
 * in binding. If a child is missing, it throws a NullPointerException naming the first one not
 * found. In replay mode, the text views get the replay's title, show title and summary, and a
 * non-empty image URL is loaded through Picasso into the background view. In no-connection mode,
 * the retry card gets a RetryClickListener, which calls the RetryListener and then dismisses the
 * dialog.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import databinding.DialogDetailResumeBinding;

import app.image.ImageTransform;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import fr.synonia.nrj12.R;
import fr.teltaria.network.model.Replay;

import app.listeners.RetryListener;

/**
 * Full-screen dialog with two layouts picked by mode: replay details, or a no-connection screen
 * with a retry card. The replay field holds a Replay or a RetryListener depending on the
 * constructor, so each cast on it must match the mode.
 */
public final class ReplayDetailDialog extends AlertDialog {
    /**
     * Mode used by the Replay constructor; the RetryListener constructor uses 1.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Set in onCreate to a DialogDetailResumeBinding or a DialogNoConnectionBinding depending on
     * mode, so each cast on it must match the mode.
     */
    public Object binding;
    // 0 shows the replay details, any other value the no-connection screen
    public final int mode;
    public final Object replay;

    /**
     * Replay mode, shown full screen with no title bar.
     */
    public ReplayDetailDialog(final Context context, final Replay replay) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.mode = DEFAULT_MODE;
        this.replay = replay;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        switch (this.mode) {
            case 0 -> {
                final View view = this.getLayoutInflater().inflate(R.layout.dialog_detail_resume, null, false);
                // missingId always names the view about to be looked up, so after a failed lookup
                // it identifies the missing one.
                int missingId = R.id.dialogBlurBg;
                final ImageView blurBg = (ImageView) ViewBindings.findChildViewById(view, R.id.dialogBlurBg);
                if (blurBg != null) {
                    missingId = R.id.dialogDescription;
                    final TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.dialogDescription);
                    if (description != null) {
                        missingId = R.id.dialogSubtitle;
                        final TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.dialogSubtitle);
                        if (subtitle != null) {
                            missingId = R.id.dialogTitle;
                            final TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.dialogTitle);
                            if (title != null) {
                                // All four children were found; this cast holds only if the
                                // inflated root is a ConstraintLayout.
                                final DialogDetailResumeBinding binding = new DialogDetailResumeBinding((ConstraintLayout) view, blurBg, description, subtitle, title);
                                this.binding = binding;
                                this.setContentView((ConstraintLayout) binding.root);

                                DialogDetailResumeBinding detailBinding = (DialogDetailResumeBinding) this.binding;
                                ((TextView) detailBinding.dialogSubtitle).setText(((Replay) this.replay).getTitle());

                                detailBinding = (DialogDetailResumeBinding) this.binding;
                                ((TextView) detailBinding.dialogTitle).setText(((Replay) this.replay).getShow().getTitle());

                                detailBinding = (DialogDetailResumeBinding) this.binding;
                                ((TextView) detailBinding.dialogDescription).setText(((Replay) this.replay).getSummary());

                                // An empty image URL leaves the background view as laid out and
                                // skips the image request.
                                if (((Replay) this.replay).getImageUrl().length() <= 0) {
                                    return;
                                }
                                final RequestCreator load = Picasso.get().load(((Replay) this.replay).getImageUrl());
                                // No placeholder is shown while loading; the image is resized to
                                // 100 by 100 pixels and then passed through an ImageTransform
                                // built from the dialog's context.
                                load.noPlaceholder().resize(100, 100).transform(new ImageTransform(this.getContext()));
                                final DialogDetailResumeBinding binding2 = (DialogDetailResumeBinding) this.binding;
                                load.into((ImageView) binding2.dialogBlurBg);
                                return;
                            }
                        }
                    }
                }
                // getResourceName turns the missing id into its full resource name for the
                // exception message.
                final String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default -> {
                final View view = this.getLayoutInflater().inflate(R.layout.dialog_no_connection, null, false);
                int missingId = R.id.errorTextView;
                final TextView errorText = (TextView) ViewBindings.findChildViewById(view, R.id.errorTextView);
                if (errorText != null) {
                    missingId = R.id.playerError;
                    final ImageView playerError = (ImageView) ViewBindings.findChildViewById(view, R.id.playerError);
                    if (playerError != null) {
                        missingId = R.id.retry;
                        final CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.retry);
                        if (cardView != null) {
                            // The root of the no-connection layout is used directly as a
                            // LinearLayout, both for the binding and as the content view.
                            final LinearLayout linearLayout = (LinearLayout) view;
                            this.binding = new DialogNoConnectionBinding(linearLayout, errorText, playerError, cardView);
                            this.setContentView(linearLayout);
                            final DialogNoConnectionBinding retryBinding = (DialogNoConnectionBinding) this.binding;
                            // Only in this mode does the replay field hold a RetryListener, which
                            // is what the click listener casts it to.
                            retryBinding.retry.setOnClickListener(new RetryClickListener(this));
                            final DialogNoConnectionBinding focusBinding = (DialogNoConnectionBinding) this.binding;
                            // Gives the retry card focus right after the content is set.
                            focusBinding.retry.requestFocus();
                            return;
                        }
                    }
                }
                final String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * No-connection mode: the listener is stored in the replay field, where the retry card's click
     * handler reads it.
     */
    public ReplayDetailDialog(final Context context, final RetryListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.mode = 1;
        this.replay = listener;
    }
}
