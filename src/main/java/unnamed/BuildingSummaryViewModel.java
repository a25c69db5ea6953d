/*
 * Holds the display strings for one building section, worked out once in the constructor from a
 * processed building. It also holds the shared saved-id field, a source value and the
 * save-or-delete callback the caller hands in. Every field is final, so a changed building needs a
 * new instance.
 */
package unnamed;

import androidx.databinding.ObservableField;

import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BuildingSummaryViewModel extends SectionViewModel {
   public final String addressLine;
   public final String buildingId;
   public final String displayName;
   public final ObservableField savedBuildingIdField;
   public final Function0<Unit> saveOrDeleteAction;
   public final String source;

   public BuildingSummaryViewModel(ProcessedBuilding building, ObservableField savedBuildingId, String source, Function0<Unit> saveOrDeleteBuilding) {
      super();
      Intrinsics.checkNotNullParameter(building, "building");
      Intrinsics.checkNotNullParameter(savedBuildingId, "savedBuildingId");
      Intrinsics.checkNotNullParameter(saveOrDeleteBuilding, "saveOrDeleteBuilding");
      // Keeps the caller's ObservableField object itself, so a saved id changed elsewhere is seen
      // through getSavedBuildingIdField.
      this.savedBuildingIdField = savedBuildingId;
      this.source = source;
      this.saveOrDeleteAction = saveOrDeleteBuilding;
      // The name wins, and the street address is used only when getName returns null; a building
      // with no name but street address "12 Main St" shows "12 Main St".
      String name = BuildingTextFormatter.getName(building);
      String displayName = name;
      if(name == null) {
         displayName = BuildingTextFormatter.getStreetAddress(building);
      }

      this.displayName = displayName;
      this.addressLine = BuildingTextFormatter.getAddressLine(building);
      String id = building.getId();
      String buildingId = id;
      // A null id becomes "", so getBuildingId never returns null.
      if(id == null) {
         buildingId = "";
      }

      this.buildingId = buildingId;
   }

   public final String getAddressLine() {
      return this.addressLine;
   }

   public final String getBuildingId() {
      return this.buildingId;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public final ObservableField getSavedBuildingIdField() {
      return this.savedBuildingIdField;
   }

   public final Function0<Unit> getSaveOrDeleteAction() {
      return this.saveOrDeleteAction;
   }

   public final String getSource() {
      return this.source;
   }
}
