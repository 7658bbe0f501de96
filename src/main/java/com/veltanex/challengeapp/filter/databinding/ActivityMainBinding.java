/*
 * Maps the activity_main layout, whose root is a DrawerLayout, to typed fields for 24 child views
 * plus the root. Both inflate overloads end in bind, which resolves the 24 ids in a fixed order.
 * bind also reuses the root itself as the drawerLayout field and wraps the layoutMenuLeft view in
 * a nested LayoutNavigationDrawerBinding. Every lookup must succeed before the private constructor
 * runs; the first missing id stops binding with a NullPointerException naming that resource. Every
 * field is final and set once.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.veltanex.challengeapp.filter.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Same object as rootView; bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivBottomGallery;

  @NonNull
  public final AppCompatImageView ivBottomTrending;

  @NonNull
  public final AppCompatImageView ivCloseSelect;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LottieAnimationView ivHome;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LottieAnimationView ivPremium;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * A nested binding, not a view. Its root is the view found under the layoutMenuLeft id.
   */
  @NonNull
  public final LayoutNavigationDrawerBinding layoutMenuLeft;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llTrending;

  @NonNull
  public final LinearLayout llTutorial;

  @NonNull
  public final LinearLayoutCompat menuLeft;

  @NonNull
  public final NavigationView navigationview;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final ConstraintLayout rlToolbar;

  @NonNull
  public final TextView tvBottomGallery;

  @NonNull
  public final TextView tvBottomTrending;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private. bind is the only caller, and it supplies the root twice, once as rootView and once as
   * drawerLayout.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivBottomGallery,
      @NonNull AppCompatImageView ivBottomTrending, @NonNull AppCompatImageView ivCloseSelect,
      @NonNull AppCompatImageView ivDelete, @NonNull LottieAnimationView ivHome,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivMore,
      @NonNull LottieAnimationView ivPremium, @NonNull AppCompatImageView ivTitle,
      @NonNull LayoutNavigationDrawerBinding layoutMenuLeft, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llGallery, @NonNull LinearLayout llOption,
      @NonNull LinearLayout llTrending, @NonNull LinearLayout llTutorial,
      @NonNull LinearLayoutCompat menuLeft, @NonNull NavigationView navigationview,
      @NonNull LinearLayout rlBottom, @NonNull ConstraintLayout rlToolbar,
      @NonNull TextView tvBottomGallery, @NonNull TextView tvBottomTrending,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.ivBottomGallery = ivBottomGallery;
    this.ivBottomTrending = ivBottomTrending;
    this.ivCloseSelect = ivCloseSelect;
    this.ivDelete = ivDelete;
    this.ivHome = ivHome;
    this.ivMenu = ivMenu;
    this.ivMore = ivMore;
    this.ivPremium = ivPremium;
    this.ivTitle = ivTitle;
    this.layoutMenuLeft = layoutMenuLeft;
    this.llBottomBar = llBottomBar;
    this.llGallery = llGallery;
    this.llOption = llOption;
    this.llTrending = llTrending;
    this.llTutorial = llTutorial;
    this.menuLeft = menuLeft;
    this.navigationview = navigationview;
    this.rlBottom = rlBottom;
    this.rlToolbar = rlToolbar;
    this.tvBottomGallery = tvBottomGallery;
    this.tvBottomTrending = tvBottomTrending;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same DrawerLayout instance that is stored in drawerLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement in a hierarchy to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself.
    // attachToParent then adds that root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each id is written before its lookup, so a break leaves the first missing id in place. For
    // example, if ivMenu and tvTitle are both absent, ivMenu is reported.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // No lookup is needed because the drawer is the root. The cast runs only after
      // banner_container was found, so a root of another type throws ClassCastException here
      // rather than the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivBottomGallery;
      AppCompatImageView ivBottomGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomGallery == null) {
        break missingId;
      }

      id = R.id.ivBottomTrending;
      AppCompatImageView ivBottomTrending = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTrending == null) {
        break missingId;
      }

      id = R.id.ivCloseSelect;
      AppCompatImageView ivCloseSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelect == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHome;
      // The generic lookup takes its type, LottieAnimationView, from the variable. A layout
      // element of another type would throw ClassCastException on this assignment instead of
      // breaking.
      LottieAnimationView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      LottieAnimationView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layoutMenuLeft;
      // Fetched as a plain View and handed to LayoutNavigationDrawerBinding.bind, which binds its
      // children.
      View layoutMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuLeft == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception it raises surfaces ahead of a later
      // missing id such as llBottomBar.
      LayoutNavigationDrawerBinding binding_layoutMenuLeft = LayoutNavigationDrawerBinding.bind(layoutMenuLeft);

      id = R.id.llBottomBar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.llGallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      // The id ll_option maps to the field llOption, and menu_left maps to menuLeft. Search the
      // layout by the id, not by the field name.
      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.llTrending;
      LinearLayout llTrending = ViewBindings.findChildViewById(rootView, id);
      if (llTrending == null) {
        break missingId;
      }

      id = R.id.llTutorial;
      LinearLayout llTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llTutorial == null) {
        break missingId;
      }

      id = R.id.menu_left;
      LinearLayoutCompat menuLeft = ViewBindings.findChildViewById(rootView, id);
      if (menuLeft == null) {
        break missingId;
      }

      id = R.id.navigationview;
      NavigationView navigationview = ViewBindings.findChildViewById(rootView, id);
      if (navigationview == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      // Here rlToolbar is a ConstraintLayout, while the field of the same name in
      // ActivityChampionBinding is a RelativeLayout; each binding follows its own layout.
      ConstraintLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvBottomGallery;
      TextView tvBottomGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomGallery == null) {
        break missingId;
      }

      id = R.id.tvBottomTrending;
      TextView tvBottomTrending = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTrending == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The root is cast again for the rootView
      // argument, matching the drawerLayout already passed.
      return new ActivityMainBinding((DrawerLayout) rootView, bannerContainer, drawerLayout,
          frameLayout, ivBottomGallery, ivBottomTrending, ivCloseSelect, ivDelete, ivHome, ivMenu,
          ivMore, ivPremium, ivTitle, binding_layoutMenuLeft, llBottomBar, llGallery, llOption,
          llTrending, llTutorial, menuLeft, navigationview, rlBottom, rlToolbar, tvBottomGallery,
          tvBottomTrending, tvTitle);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its resource
    // name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
