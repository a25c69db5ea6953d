package unnamed;

import com.cydevex.compass.R;
import com.cydevex.compass.buildings.viewModels.BuildingAmenitiesViewModel;
import com.cydevex.compass.buildings.viewModels.BuildingDisclaimerViewModel;
import com.cydevex.compass.buildings.viewModels.BuildingFactsViewModel;
import com.cydevex.compass.buildings.viewModels.BuildingMediaGalleryViewModel;
import com.cydevex.compass.buildings.viewModels.BuildingPoliciesViewModel;

import java.util.Map;

import kotlin.Pair;

/**
 * Maps each building section's view-model class to the layout that renders it. Keys are exact
 * Class objects, so a subclass is a separate key from its parent.
 */
public final class SectionLayouts {
   public static final SectionLayouts INSTANCE = new SectionLayouts();
   public static final Map sectionLayouts;

   static {
      // Built once at class load and shared by every caller. A section class with no pair here has
      // no layout in this map, so adding a section needs an entry.
      sectionLayouts = kotlin.collections.b.m(new Pair[]{PairFactory.of(BuildingMediaGalleryViewModel.class, R.layout.section_media_gallery), PairFactory.of(BuildingMediaCtaViewModel.class, R.layout.section_media_cta), PairFactory.of(BuildingSummaryViewModel.class, R.layout.section_building_summary), PairFactory.of(BuildingKeyDetailsViewModel.class, R.layout.section_building_key_details), PairFactory.of(BuildingQuickLinksViewModel.class, R.layout.section_building_quick_links), PairFactory.of(DescriptionModel.class, R.layout.section_building_description), PairFactory.of(BuildingAmenitiesViewModel.class, R.layout.section_amenities), PairFactory.of(BuildingPoliciesViewModel.class, R.layout.section_building_policies), PairFactory.of(BuildingFactsViewModel.class, R.layout.building_section_building_facts), PairFactory.of(BuildingContactsViewModel.class, R.layout.section_contacts), PairFactory.of(BuildingMapViewModel.class, R.layout.section_listing_map), PairFactory.of(BuildingTransitViewModel.class, R.layout.section_transit), PairFactory.of(ItemView.class, R.layout.section_similar_buildings), PairFactory.of(BuildingSchoolsViewModel.class, R.layout.section_schools), PairFactory.of(BuildingDisclaimerViewModel.class, R.layout.section_disclaimer), PairFactory.of(BuildingUnitsViewModel.class, R.layout.section_units)});
   }

   public static final Map getSectionLayouts() {
      return sectionLayouts;
   }
}
