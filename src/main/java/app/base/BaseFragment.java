package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The app's fragment base: a screen builds its view (and binding) in onCreateView(LayoutInflater),
 * then, once the view exists, its views, listeners, observers and data are set up in that order.
 */
public abstract class BaseFragment extends Fragment {
  public abstract View onCreateView(LayoutInflater inflater);

  public abstract void initViews();

  /** Screens with listeners of their own override it. */
  public void initListeners() {
  }

  /** Screens that observe their view model override it. */
  public void initObservers() {
  }

  public abstract void initData();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return onCreateView(inflater);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
    initListeners();
    initObservers();
    initData();
  }
}
