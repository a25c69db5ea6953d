/*
 * Maps each section view model class to the layout resource that renders it, built once when the
 * class loads. The kotlin mapOf call over these sixteen pairs keeps their listed order when
 * iterated. Keys are Class objects compared by equality, so a lookup finds a layout only for
 * exactly these classes, not their subclasses, and get returns null otherwise.
 * BuildingSummaryViewModel, for example, maps to section_building_summary.
 */
package unnamed;

import com.cydevex.compass.R;
import com.cydevex.compass.buildings.viewModels.BuildingAmenitiesViewModel;
import com.cydevex.compass.buildings.viewModels.BuildingDisclaimerViewModel;
import com.cydevex.compass.buildings.viewModels.BuildingFactsViewModel;
import com.cydevex.compass.buildings.viewModels.BuildingMediaGalleryViewModel;
import com.cydevex.compass.buildings.viewModels.BuildingPoliciesViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class SectionLayouts {
   public static final SectionLayouts INSTANCE = new SectionLayouts();
   public static final Map<Class<?>, Integer> sectionLayouts;

   static {
      sectionLayouts = kotlin.collections.MapsKt.mapOf(new Pair[]{TuplesKt.to(BuildingMediaGalleryViewModel.class, R.layout.section_media_gallery), TuplesKt.to(BuildingMediaCtaViewModel.class, R.layout.section_media_cta), TuplesKt.to(BuildingSummaryViewModel.class, R.layout.section_building_summary), TuplesKt.to(BuildingKeyDetailsViewModel.class, R.layout.section_building_key_details), TuplesKt.to(BuildingQuickLinksViewModel.class, R.layout.section_building_quick_links), TuplesKt.to(DescriptionModel.class, R.layout.section_building_description), TuplesKt.to(BuildingAmenitiesViewModel.class, R.layout.section_amenities), TuplesKt.to(BuildingPoliciesViewModel.class, R.layout.section_building_policies), TuplesKt.to(BuildingFactsViewModel.class, R.layout.building_section_building_facts), TuplesKt.to(BuildingContactsViewModel.class, R.layout.section_contacts), TuplesKt.to(BuildingMapViewModel.class, R.layout.section_listing_map), TuplesKt.to(BuildingTransitViewModel.class, R.layout.section_transit), TuplesKt.to(ItemView.class, R.layout.section_similar_buildings), TuplesKt.to(BuildingSchoolsViewModel.class, R.layout.section_schools), TuplesKt.to(BuildingDisclaimerViewModel.class, R.layout.section_disclaimer), TuplesKt.to(BuildingUnitsViewModel.class, R.layout.section_units)});
   }

   /**
    * Returns the one map built in the static block, the same instance on each call.
    */
   public static final Map<Class<?>, Integer> getSectionLayouts() {
      return sectionLayouts;
   }
}
