package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.data.geojson.BiMultiMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Renderer for GeoJSON data. Creates Google Maps shapes for each {@link GeoJsonItem}
 * and adds them to the map. Shapes are kept in a cache.
 */
public abstract class GeoJsonRenderer  {
    /**
     * Holds null and serves as the cached shape for features that have nothing drawn.
     */
    public static final Object NULL_PLACEHOLDER = null;

    /**
     * GoogleMap the features are rendered on.
     */
    public GoogleMap map;

    /**
     * Cache of {@link GeoJsonItem} to Shape generated. Allows for removal or
     * modification of added shapes.
     */
    public final BiMultiMap featureToShape = new BiMultiMap();

    public final StyleCache styleCache;

    /**
     * Keeps track of whether shapes are added to the map.
     */
    public boolean visible;

    public BiMultiMap shapeToFeature;

    public final ArrayList pendingShapes;

    public final MarkerOptionsFactory markerFactory;
    public final PolylineOptionsFactory polylineFactory;
    public final PolygonOptionsFactory polygonFactory;


    /**
     * Creates a new GeoJsonRenderer for the given map, seeded with the given
     * feature-to-shape entries.
     *
     * @param map      GoogleMap object to render on
     * @param features feature-to-shape entries to start with
     */
    public GeoJsonRenderer(GoogleMap map, HashMap features) {
        this.map = map;
        // Entries are copied into the cache as given, and nothing is drawn for them here.
        featureToShape.putAll(features);
        // Starts hidden, so addFeature only records features until setVisible(true) is called.
        visible = false;
        pendingShapes = null;
        markerFactory = new MarkerOptionsFactory();
        polylineFactory = new PolylineOptionsFactory();
        polygonFactory = new PolygonOptionsFactory();
        styleCache = null;
        shapeToFeature = null;
    }


    /**
     * Recursively remove marker, polygon, and polyline objects from the map.
     * Recursion is required since geometry collections can contain a mixture of
     * markers, polygons, and polylines.
     *
     * @param obj the marker, polygon, polyline or collection of markers, polygons or polylines
     *            (can be a single object, a list, or a list of lists)
     */
    public static void removeFromMap(Object obj) {
        // Only Marker, Polyline, Polygon and ArrayList are handled. Anything else, including null,
        // is ignored.
        if (obj instanceof Marker) {
            ((Marker) obj).remove();
        } else if (obj instanceof Polyline) {
            ((Polyline) obj).remove();
        } else if (obj instanceof Polygon) {
            ((Polygon) obj).remove();
        } else if (obj instanceof ArrayList) {
            // Recursion unwinds the nested lists that geometry collections produce.
            for (Object item : (ArrayList) obj) {
                removeFromMap(item);
            }
        }
    }

    /**
     * Add a {@link GeoJsonItem} to the renderer.
     *
     * @param feature to render
     */
    public void addFeature(GeoJsonItem feature) {
        // Stays null when hidden or when the feature has no geometry, but the feature is still
        // cached below.
        Object shape = NULL_PLACEHOLDER;
        if (feature instanceof StyledFeature) {
            // Runs before createShape because the multi-geometry branches read the feature's
            // factories.
            applyDefaults((StyledFeature) feature);
        }
        if (visible) {
            // Remove shape corresponding to feature
            if (featureToShape.containsKey(feature)) {
                // Removes the previous shape first, so re-adding a feature replaces its old shape
                // on the map.
                removeFromMap(featureToShape.get(feature));
            }
            if (feature.hasGeometry()) {
                shape = createShape(feature, feature.getGeometry());
            }
        }
        // put shape in cache, even if not visible
        featureToShape.put(feature, shape);
    }

    /**
     * Create a shape (or list of shapes) to add to the map for the {@link GeoJsonItem}. Can be an
     * instance of a Marker, Polyline, or Polygon.
     *
     * @param feature      {@link GeoJsonItem} to have an object added to the map
     * @param geometry     geometric data of the feature
     * @return shape containing the geometry of the feature
     */
    public Object createShape(GeoJsonItem feature, GeoJsonGeometry geometry) {
        // Dispatches on the GeoJSON type string, and unknown types return null. The multi and
        // collection branches require a StyledFeature. The single branches pass null options for
        // any other item.
        switch (geometry.getType()) {
            case "Point":
                return addMarker(feature instanceof StyledFeature ? ((StyledFeature) feature).getMarkerOptions() : null, (PointGeometry) geometry);
            case "MultiPoint":
                return addMultiPoint(((StyledFeature) feature).getMarkerFactory(), (MultiPointGeometry) geometry);
            case "Polygon":
                return addPolygon(feature instanceof StyledFeature ? ((StyledFeature) feature).getPolygonOptions() : null, (PolygonGeometry) geometry);
            case "MultiPolygon":
                return addMultiPolygon(((StyledFeature) feature).getPolygonFactory(), (MultiPolygonGeometry) geometry);
            case "LineString":
                return addPolyline(feature instanceof StyledFeature ? ((StyledFeature) feature).getPolylineOptions() : null, (LineStringGeometry) geometry);
            case "MultiLineString":
                return addMultiLineString(((StyledFeature) feature).getPolylineFactory(), (MultiLineStringGeometry) geometry);
            case "GeometryCollection":
                // Nested collections recurse through createShape and produce lists within lists.
                return createGeometryCollection((StyledFeature) feature, ((GeometryCollectionGeometry) geometry).getGeometries());
            default:
                return null;
        }
    }

    /**
     * Creates the shapes for a geometry collection, which can contain a mixture of
     * markers, polygons, and polylines
     *
     * @param feature                  GeoJSON StyledFeature the shapes belong to
     * @param geometryCollectionGeometry Collection of geometric data to render
     */
    public final ArrayList createGeometryCollection(StyledFeature feature, List geometryCollectionGeometry) {
        // Holds one entry per geometry, in order, including null for unknown types.
        ArrayList shapes = new ArrayList<>();
        for (GeoJsonGeometry geometry : (List<GeoJsonGeometry>) geometryCollectionGeometry) {
            shapes.add(createShape(feature, geometry));
        }

        return shapes;
    }

    /**
     * Adds a LineString to the map
     *
     * @param options Options containing common styles for polyline
     * @param line geometry to add to the map
     */
    public Polyline addPolyline(PolylineOptions options, LineStringData line) {
        // Mutates the given options by appending to any coordinates they already hold. Each call
        // therefore needs fresh options.
        options.addAll(line.getCoordinates());
        Polyline polyline = map.addPolyline(options);
        // Always clickable regardless of the options, unlike polygons, which follow the options.
        polyline.setClickable(true);
        return polyline;
    }

    /**
     * Create multi line String object to add to the map
     *
     * @param factory creates shape options
     * @param geometry MultiLineString geometric data to render
     */
    public final ArrayList addMultiLineString(PolylineOptionsFactory factory, MultiLineStringGeometry geometry) {
        ArrayList polylines = new ArrayList<>();
        for (LineStringGeometry line : (List<LineStringGeometry>) geometry.getGeometries()) {
            polylines.add(addPolyline(factory.create(), line));
        }
        return polylines;
    }

    /**
     * Create multi point object to add to the map
     *
     * @param factory creates shape options
     * @param geometry MultiPoint geometric data to render
     */

    public final ArrayList addMultiPoint(MarkerOptionsFactory factory, MultiPointGeometry geometry) {
        ArrayList marker = new ArrayList<>();
        for (PointGeometry point : (List<PointGeometry>) geometry.getGeometries()) {
            // Fresh options are created per point because addMarker overwrites the position on
            // them.
            MarkerOptions options = factory.create();
            marker.add(addMarker(options, point));
        }
        return marker;
    }

    /**
     * Create multi polygon object to add to the map
     *
     * @param factory  shape factory to create options
     * @param geometry multipolygon geometric data to render
     *
     */
    public final ArrayList addMultiPolygon(PolygonOptionsFactory factory, MultiPolygonGeometry geometry) {
        ArrayList polygons = new ArrayList<>();
        for (PolygonItem polygon : (List<PolygonItem>) geometry.getGeometries()) {
            // Fresh options are created per polygon because addPolygon appends rings to them.
            PolygonOptions options = factory.create();
            polygons.add(addPolygon(options, polygon));
        }
        return polygons;
    }

    /**
     * Create point object to add to the map
     * @param options for marker
     * @param point to render
     *
     */
    public Marker addMarker(MarkerOptions options, PointData point) {
        options.position(point.getPosition());
        return map.addMarker(options);
    }

    /**
     * Add polygon geometry to the map
     * @param options for polygon
     * @param geometry to render
     *
     */
    public Polygon addPolygon(PolygonOptions options, PolygonGeometry geometry) {
        // The outer ring is added first, followed by each hole.
        options.addAll(geometry.getOuterRing());
        for (List hole : (List<List>) geometry.getHoles()) {
            options.addHole(hole);
        }
        Polygon polygon = map.addPolygon(options);
        polygon.setClickable(options.isClickable());
        return polygon;
    }

    /**
     * Returns the live cache itself, so changes write through.
     */
    public HashMap getFeatureToShape() {
        return featureToShape;
    }

    public PolygonOptionsFactory getPolygonFactory() {
        return polygonFactory;
    }

    /**
     * A key view of the cache that includes features cached with a null shape.
     */
    public Set getFeatures() {
        return featureToShape.keySet();
    }

    public GoogleMap getMap() {
        return map;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Records the mapping without drawing or removing anything on the map.
     */
    public void mapFeature(GeoJsonItem feature, Object shape) {
        featureToShape.put(feature, shape);
    }


    /**
     * Apply default styles to the GeoJsonFeature if they are not already set
     *
     * @param feature GeoJSON Feature to have styles set
     */
    public final void applyDefaults(StyledFeature feature) {
        // Fills only unset factories, so per-feature styles are kept. The renderer's own factory
        // instances are shared by every feature they fill.
        if (feature.getMarkerFactory() == null) feature.setMarkerFactory(markerFactory);
        if (feature.getPolylineFactory() == null) feature.setPolylineFactory(polylineFactory);
        if (feature.getPolygonFactory() == null) feature.setPolygonFactory(polygonFactory);
    }

    public void setVisible(boolean visible) {
        // Only flips the flag and does not add or remove shapes already cached.
        this.visible = visible;
    }
}
