/*
 * Serves the fragments held in a list to a ViewPager2 FragmentStateAdapter. It maps Tab values to
 * page positions according to the AppExperience and, for some experiences, the home-tab feature
 * flag. Item ids come from each fragment's hashCode, so the base adapter can tell whether a page
 * is still present after the list changes. deliverUniversalLink and deliverNavData turn a tab into
 * a position and forward their payload only when the fragment there is a TabFragment.
 * updateFragments swaps both the list and the experience before notifying, so later lookups match
 * the new list.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cydevex.corelibrary.models.AppExperience;
import com.cydevex.router.CompassUniversalLink;
import com.cydevex.router.Tab;
import com.cydevex.router.models.nav.NavData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainTabsAdapter extends FragmentStateAdapter {

   public List fragments;
   public AppExperience loginType;

   public MainTabsAdapter(FragmentActivity fragmentActivity, List fragments, AppExperience loginType) {
      super(fragmentActivity);
      Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
      Intrinsics.checkNotNullParameter(fragments, "fragments");
      Intrinsics.checkNotNullParameter(loginType, "loginType");
      this.fragments = fragments;
      this.loginType = loginType;
   }

   public MainTabsAdapter(Fragment fragment, List fragments, AppExperience loginType) {
      super(fragment);
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(fragments, "fragments");
      Intrinsics.checkNotNullParameter(loginType, "loginType");
      this.fragments = fragments;
      this.loginType = loginType;
   }

   @Override
   public Fragment createFragment(int position) {
      // Hands back the existing fragment instance from the list instead of building a new one. The
      // position comes from the base adapter and must be below getItemCount().
      return (Fragment) this.fragments.get(position);
   }

   @Override
   public boolean containsItem(long itemId) {
      Iterable<Fragment> iterable = this.fragments;
      // Rebuilds the hash-based id of every current fragment and checks whether the given id is
      // among them, so each call costs time proportional to the list size. collectionSizeOrDefault
      // uses the list size as the initial capacity.
      ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      for (Fragment fragment : iterable) {
         arrayList.add(Long.valueOf((long) fragment.hashCode()));
      }
      return arrayList.contains(itemId);
   }

   @Override
   public long getItemId(int position) {
      // Ids come from hashCode and must stay consistent with containsItem(). Two fragments with equal hash
      // codes would share an id.
      return (long) ((Fragment) this.fragments.get(position)).hashCode();
   }

   @Override
   public int getItemCount() {
      return this.fragments.size();
   }

   public final Integer getTabPosition(Tab tab) {
      Intrinsics.checkNotNullParameter(tab, "tab");
      // Positions are hard-coded per experience and must match the order of the fragments list
      // that was passed in. A tab with no page in that experience yields null. Example: for
      // CONSUMER with the home-tab flag on, HOME is 0 and SEARCH is 1; with the flag off, SEARCH
      // is 0 and WORKSPACE is 1.
      switch (this.loginType) {
         case AGENT:
            switch (tab) {
               case SEARCH:
                  return 0;
               case CONTACTS:
                  return 1;
               case COLLABORATE:
                  return 2;
               case FEED:
                  return 3;
               case ME:
                  return 4;
               default:
                  return null;
            }
         case CONSUMER:
            if (FeatureFlags.instance.isHomeTabEnabled()) {
               switch (tab) {
                  case SEARCH:
                     return 1;
                  case FEED:
                     return 2;
                  case HOME:
                     return 0;
                  case MORE:
                     return 3;
                  default:
                     return null;
               }
            }
            switch (tab) {
               case SEARCH:
                  return 0;
               case FEED:
                  return 2;
               case MORE:
                  return 3;
               case WORKSPACE:
                  return 1;
               default:
                  return null;
            }
         // Every experience other than AGENT and CONSUMER lands here, with two or three mapped
         // tabs depending on the flag.
         default:
            if (FeatureFlags.instance.isHomeTabEnabled()) {
               switch (tab) {
                  case SEARCH:
                     return 0;
                  case MORE:
                     return 1;
                  default:
                     return null;
               }
            }
            switch (tab) {
               case SEARCH:
                  return 0;
               case MORE:
                  return 2;
               case WORKSPACE:
                  return 1;
               default:
                  return null;
            }
      }
   }

   public final Fragment getFragment(int position) {
      // Unlike createFragment, an out-of-range position returns null instead of throwing.
      return (Fragment) CollectionsKt.getOrNull(this.fragments, position);
   }

   public final void deliverUniversalLink(Tab tab, CompassUniversalLink compassUniversalLink) {
      TabFragment tabFragment;
      Intrinsics.checkNotNullParameter(tab, "tab");
      Integer tabPosition = getTabPosition(tab);
      // A null position means the tab has no page in this experience, so the link is dropped. A
      // mapped position must still lie within the current list, because get is used here.
      if (tabPosition != null) {
         Object fragment = this.fragments.get(tabPosition.intValue());
         if (fragment instanceof TabFragment) {
            tabFragment = (TabFragment) fragment;
         } else {
            tabFragment = null;
         }
         if (tabFragment != null) {
            // Only a TabFragment at that position receives the link; any other fragment type is
            // skipped.
            tabFragment.onUniversalLinkReceived(compassUniversalLink);
         }
      }
   }

   public final void deliverNavData(Tab tab, NavData navData) {
      TabFragment tabFragment;
      Intrinsics.checkNotNullParameter(tab, "tab");
      Intrinsics.checkNotNullParameter(navData, "navData");
      Integer tabPosition = getTabPosition(tab);
      if (tabPosition != null) {
         Object fragment = this.fragments.get(tabPosition.intValue());
         if (fragment instanceof TabFragment) {
            tabFragment = (TabFragment) fragment;
         } else {
            tabFragment = null;
         }
         if (tabFragment != null) {
            tabFragment.onNavDataReceived(navData);
         }
      }
   }

   public final void updateFragments(List fragments, AppExperience loginType) {
      Intrinsics.checkNotNullParameter(fragments, "fragments");
      Intrinsics.checkNotNullParameter(loginType, "loginType");
      // Both fields are replaced before notifyDataSetChanged, so the rebind and any later
      // getTabPosition calls see the new experience and list together.
      this.loginType = loginType;
      this.fragments = fragments;
      notifyDataSetChanged();
   }
}
