package fr.synonia.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;



import app.databinding.ScreenBinding;
import app.focus.LayoutViewHolder;
import app.focus.LiveViewHolder;
import app.focus.SectionViewHolder;
import app.focus.VideoViewHolder;
import binding.ItemBinding;
import fr.synonia.nrj12.R;
import app.replay.ui.HomeFragment;
import fr.synonia.play.ui.detail.DetailActivity;
import fr.synonia.play.ui.player.PlayerActivity;
import fr.synonia.play.ui.showall.ShowAllActivity;
import fr.teltaria.network.model.Media;
import fr.teltaria.network.model.ShowList;
import stubs.StandInServer;
import stubs.TokenRoute;
import ui.dialog.DialogNoConnectionBinding;
import ui.dialog.ReplayDetailDialog;

/** The home screen as the launcher opens it, against the stand-in server (stubs/catalog.json). */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopKoin() throws Exception {
        // Starts the server again, as one test stops it, before TestApp.stop lets the next test's
        // application start Koin.
        StandInServer.start();
        TestApp.stop();
    }

    private static HomeFragment home(ActivityController<HomeActivity> controller) {
        // The fragment is whatever the activity placed in R.id.container; the cast fails if it is
        // not a HomeFragment.
        return (HomeFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static int count(RecyclerView list) {
        // An adapter not yet set counts as empty, so the waits can poll before the data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits until the five requests have filled the lists and the titles. */
    private static ScreenBinding loaded(HomeFragment home) throws InterruptedException {
        // The header count of 5 is the four items in the adapter's list plus the "all programs"
        // tile at position 4, as the first and second tests show.
        ScreenBinding b = home.binding;
        TestApp.await(() -> count(b.headerRecycler) == 5 && count(b.replaysRecycler) == 10 && count(b.themeRecycler) == 3
                && count(b.filtersRecycler) == 4 && count(b.liveRecycler) == 2 && b.liveTitle.length() > 0);
        // Once the counts hold, another 200 ms lets posted layout and binding work finish before
        // the caller reads views.
        TestApp.idle(200);
        return b;
    }

    private static RecyclerView.ViewHolder at(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // list is scrolled first and the lookup is retried until the holder is bound.
        list.scrollToPosition(position);
        TestApp.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static TextView credit(RecyclerView.ViewHolder videoCard) {
        // The credit line lives in a nested binding inside the video card's binding.
        return (TextView) ((ItemBinding) ((VideoViewHolder) videoCard).binding.binding).sourceOrigin;
    }

    private static android.graphics.drawable.Drawable categoryPicture(ScreenBinding b) throws InterruptedException {
        // The picture of the first category card, read once the holder at position 0 is bound.
        return ((ImageView) ((app.focus.LiveCardViewHolder) at(b.filtersRecycler, 0)).binding.fourthView).getDrawable();
    }

    private static Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started after the previous call.
        TestApp.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void theLauncherOpensTheHomeScreenOnTheCatalog() throws Exception {
        // setup takes the activity through create, start, resume and visible, so the fragment
        // exists and its requests have begun.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ScreenBinding b = loaded(home(controller));

        assertEquals("4.0.0 (187)", b.version.getText().toString());
        assertEquals(View.VISIBLE, b.homeContainer.getVisibility());
        assertEquals(View.GONE, b.loadingView.getVisibility());
        // the highlighted show, then the first, third and second of the show list, and the "all programs" tile
        java.util.List<?> header = ((app.adapters.HomeShowAdapter) b.headerRecycler.getAdapter()).items;
        // Four items here against the count of five in loaded: the adapter adds the "all programs"
        // tile after its list.
        assertEquals(4, header.size());
        assertEquals(1, ((ShowList) header.get(1)).getId());
        assertEquals(3, ((ShowList) header.get(2)).getId());
        assertEquals(2, ((ShowList) header.get(3)).getId());
        assertEquals("Derniers replays", b.replaysHeaderTitle.getText().toString());
        assertEquals("Catégories", b.filterTitle.getText().toString());
        assertEquals("En direct", b.liveTitle.getText().toString());

        // Each theme row holds its own RecyclerView of videos inside the row's view holder.
        LayoutViewHolder theme = (LayoutViewHolder) at(b.themeRecycler, 0);
        assertEquals("Coulisses", ((TextView) theme.binding.themeTitle).getText().toString());
        // at most ten of the theme's twelve videos, then its "all" tile
        assertEquals(11, count(theme.binding.themeRecycler));
        // a video card shows the credit that its catalog item gives, and none where it gives none
        assertEquals("Chaîne 12", credit(at(theme.binding.themeRecycler, 0)).getText().toString());
        // The third theme row's first video gives no credit, so its credit view is gone rather
        // than showing empty text.
        assertEquals(View.GONE, credit(at(((LayoutViewHolder) at(b.themeRecycler, 2)).binding.themeRecycler, 0)).getVisibility());
        LiveViewHolder live = (LiveViewHolder) at(b.liveRecycler, 1);
        assertEquals("Chaîne 25 en direct", ((TextView) live.binding.titleView).getText().toString());
        assertEquals("Enquêtes Express", ((TextView) live.binding.labelView).getText().toString());
        // Runs the rest of the activity's lifecycle so it has ended before the next test starts.
        controller.pause().stop().destroy();
    }

    @Test
    public void cardsOpenDetailShowAllAndThePlayer() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ScreenBinding b = loaded(home(controller));

        // Each click is followed by nextStarted, which consumes the intent, so every check reads
        // only the activity that click started.
        at(b.replaysRecycler, 0).itemView.performClick();
        Intent replay = nextStarted();
        assertEquals(DetailActivity.class.getName(), replay.getComponent().getClassName());
        // Both extras are read with 0 as default, so a missing extra fails the check; a replay
        // card gives 2222 for each.
        assertEquals(2222, replay.getIntExtra("EXTRA_TYPE", 0));
        assertEquals(2222, replay.getIntExtra("EXTRA_ID", 0));

        RecyclerView videos = ((LayoutViewHolder) at(b.themeRecycler, 0)).binding.themeRecycler;
        at(videos, 0).itemView.performClick();
        Intent video = nextStarted();
        assertEquals(DetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(4444, video.getIntExtra("EXTRA_TYPE", 0));
        assertEquals(4444, video.getIntExtra("EXTRA_ID", 0));

        at(b.filtersRecycler, 0).itemView.performClick();
        Intent filter = nextStarted();
        assertEquals(ShowAllActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(3333, filter.getIntExtra("EXTRA_TYPE", 0));
        // A category card gives the type 3333, the category's id 1 and its title.
        assertEquals(1, filter.getIntExtra("EXTRA_ID", 0));
        assertEquals("Divertissement", filter.getStringExtra("EXTRA_TITLE"));

        ((SectionViewHolder) at(b.headerRecycler, 4)).binding.cardView.performClick();
        Intent all = nextStarted();
        assertEquals(ShowAllActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(1111, all.getIntExtra("EXTRA_TYPE", 0));
        assertEquals("Tous les programmes", all.getStringExtra("EXTRA_TITLE"));

        // the play key on a show plays its latest replay, with a token
        View show = at(b.headerRecycler, 1).itemView;
        // The play key is sent to the show card itself, as a down and an up, and the card starts
        // the player.
        show.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
        show.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY));
        Intent played = nextStarted();
        assertEquals(PlayerActivity.class.getName(), played.getComponent().getClassName());
        // Video type 2 for the replay played here; the live card below gives 1.
        assertEquals(2, played.getIntExtra("EXTRA_VIDEO_TYPE", 0));
        assertTrue(TokenRoute.isValid(played.getStringExtra("EXTRA_TOKEN")));
        Media media = played.getParcelableExtra("EXTRA_MEDIA");
        assertTrue(media.getMediaUrl().contains("/media/replay-"));

        at(b.liveRecycler, 0).itemView.performClick();
        Intent live = nextStarted();
        assertEquals(PlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(1, live.getIntExtra("EXTRA_VIDEO_TYPE", 0));
        assertTrue(TokenRoute.isValid(live.getStringExtra("EXTRA_TOKEN")));
        controller.pause().stop().destroy();
    }

    @Test
    public void cardsKeepTheirRulesWhenRecycledAndAtTheEndsOfARow() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ScreenBinding b = loaded(home(controller));

        // a card bound again shows the category that the card before it had hidden
        app.adapters.HomeShowAdapter header = (app.adapters.HomeShowAdapter) b.headerRecycler.getAdapter();
        // The model is changed in place and the adapter notified, so the same card is bound again
        // with and then without a category, which checks that binding sets the label's visibility
        // both ways.
        fr.teltaria.network.model.Show show = (fr.teltaria.network.model.Show) header.items.get(1);
        String category = show.getCategory();
        show.setCategory(null);
        header.notifyDataSetChanged();
        TestApp.idle(100);
        // The holder is looked up again after the rebind, as the old reference may no longer be
        // the bound one.
        TextView label = (TextView) ((app.focus.ShowViewHolder) at(b.headerRecycler, 1)).binding.e;
        assertEquals(View.GONE, label.getVisibility());
        show.setCategory(category);
        header.notifyDataSetChanged();
        TestApp.idle(100);
        label = (TextView) ((app.focus.ShowViewHolder) at(b.headerRecycler, 1)).binding.e;
        assertEquals(View.VISIBLE, label.getVisibility());

        // a theme row bound again keeps one spacing
        b.themeRecycler.getAdapter().notifyDataSetChanged();
        TestApp.idle(100);
        b.themeRecycler.getAdapter().notifyDataSetChanged();
        TestApp.idle(100);
        assertEquals(1, ((LayoutViewHolder) at(b.themeRecycler, 0)).binding.themeRecycler.getItemDecorationCount());

        // a category card bound again with no image shows the placeholder, not the picture before it
        app.adapters.FilterCategoryAdapter filters = (app.adapters.FilterCategoryAdapter) b.filtersRecycler.getAdapter();
        fr.teltaria.network.model.FilterCategory genre = (fr.teltaria.network.model.FilterCategory) filters.items.get(0);
        // A resource URI for a drawable other than placeholder_cat, so the wait below can tell
        // when the picture has replaced the placeholder.
        genre.setImageUrl("android.resource://fr.synonia.nrj12/" + R.drawable.placeholder_music);
        filters.notifyDataSetChanged();
        TestApp.await(() -> shadowOf(categoryPicture(b)).getCreatedFromResId() != R.drawable.placeholder_cat);
        // With no URL, the rebind must set placeholder_cat again rather than keep the picture from
        // the earlier bind.
        genre.setImageUrl(null);
        filters.notifyDataSetChanged();
        TestApp.idle(100);
        assertEquals(R.drawable.placeholder_cat, shadowOf(categoryPicture(b)).getCreatedFromResId());

        // the "all videos" tile bound again for videos with no theme opens nothing
        RecyclerView row = ((LayoutViewHolder) at(b.themeRecycler, 0)).binding.themeRecycler;
        // Position 10 is the "all" tile after the ten videos, matching the count of 11 in the
        // first test.
        SectionViewHolder tile = (SectionViewHolder) at(row, 10);
        ((fr.teltaria.network.model.Video) ((app.adapters.VideoAdapter) row.getAdapter()).items.get(0)).setTheme(null);
        row.getAdapter().notifyDataSetChanged();
        TestApp.idle(100);
        // The same holder comes back, so the click below goes to the rebound tile.
        assertEquals(tile, at(row, 10));
        tile.binding.cardView.performClick();
        TestApp.idle(100);
        // null means no activity was started by the click.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the D-pad stops at the ends of a row, and focus raises the card
        View first = at(b.replaysRecycler, 0).itemView;
        assertTrue(first.requestFocus());
        TestApp.idle(100);
        // Focus raises the card's elevation to 10.
        assertEquals(10f, ((androidx.cardview.widget.CardView) first).getCardElevation(), 0f);
        // Left on the first card is consumed, returning true, and focus stays, so it cannot leave
        // the row.
        assertTrue(first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertTrue(first.hasFocus());
        View last = at(b.replaysRecycler, 9).itemView;
        assertTrue(last.requestFocus());
        TestApp.idle(100);
        // Moving focus to the last card puts the first card back to elevation 0.
        assertEquals(0f, ((androidx.cardview.widget.CardView) first).getCardElevation(), 0f);
        assertTrue(last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertTrue(last.hasFocus());
        // Left on the last card returns false, so only the key pointing past the end of the row is
        // held back.
        assertFalse(last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        controller.pause().stop().destroy();
    }

    @Test
    public void withTheServerDownTheNoConnectionDialogShowsOnceAndRetries() throws Exception {
        // Stopped before setup, so every request of the first activity fails.
        StandInServer.stop();
        ActivityController<HomeActivity> leaving = Robolectric.buildActivity(HomeActivity.class).setup();
        // The no-connection dialog is a ReplayDetailDialog here.
        TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof ReplayDetailDialog);
        // all five requests fail; one dialog
        TestApp.idle(1500);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog first = ShadowDialog.getLatestDialog();
        // Cancelling the dialog finishes the activity behind it.
        first.cancel();
        TestApp.idle(100);
        assertTrue(leaving.get().isFinishing());

        // Clears Robolectric's record of dialogs, so the counts below cover only the second
        // activity.
        ShadowDialog.reset();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof ReplayDetailDialog);
        ReplayDetailDialog dialog = (ReplayDetailDialog) ShadowDialog.getLatestDialog();
        // The second activity gets its own dialog, not the first one again.
        assertNotEquals(first, dialog);
        // The server is back before retry, so the retried requests succeed.
        StandInServer.start();
        ((DialogNoConnectionBinding) dialog.binding).retry.performClick();
        loaded(home(controller));
        assertFalse(dialog.isShowing());
        // Still one dialog: the retry closed it, and no other opened once the data loaded.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        controller.pause().stop().destroy();
    }
}
