/*
 * Binds the activity_main layout, whose AdvanceDrawerLayout root holds an included content view
 * and a NavigationView. Bind resolves content_main first and binds it through
 * HomeActivityBinding.bind, then finds nav_view. The root object also fills the drawerLayout
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valleren.starherowe.R;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding {
  private final AdvanceDrawerLayout rootView;

  /**
   * Nested binding built from the included view by HomeActivityBinding.bind.
   */
  public final HomeActivityBinding contentMain;

  public final AdvanceDrawerLayout drawerLayout;

  public final NavigationView navView;

  private MainActivityBinding(AdvanceDrawerLayout rootView,
      HomeActivityBinding contentMain, AdvanceDrawerLayout drawerLayout,
      NavigationView navView) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  public AdvanceDrawerLayout getRoot() {
    return rootView;
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityBinding bind(View view) {
    int id;
    // Breaking out leaves id set to the first view that was not found.
    missingId: {
      id = R.id.content_main;
      View viewContentMain = ViewBindings.findChildViewById(view, id);
      if (viewContentMain == null) {
        break missingId;
      }
      // Runs before nav_view is checked, so any failure thrown by the nested bind takes precedence
      // over a missing nav_view.
      HomeActivityBinding contentMain = HomeActivityBinding.bind(viewContentMain);
      // This is the same object as the root, stored twice. The cast fails with ClassCastException
      // if the root is not an AdvanceDrawerLayout, before nav_view is looked up.
      final AdvanceDrawerLayout drawerLayout = (AdvanceDrawerLayout) view;
      id = R.id.nav_view;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(view, id);
      if (navView == null) {
        break missingId;
      }

      return new MainActivityBinding((AdvanceDrawerLayout) view, contentMain, drawerLayout, navView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
