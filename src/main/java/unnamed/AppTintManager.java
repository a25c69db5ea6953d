/*
 * Keeps one shared AppTintManager that loads drawables and tint lists through
 * DrawableResourceManager, with an anonymous Hooks object that decides for each resource id how to
 * color it. getInstance calls initialize lazily, which creates the instance, binds it to
 * DrawableResourceManager.getInstance() and registers the hooks. applyColorFilter and
 * applyLayerTint set PorterDuff filters from theme colors, and resolveTintList returns
 * ColorStateLists. createDrawable builds layered drawables, and getTintMode overrides the mode for
 * one id. Instance methods lock the singleton and forward to the manager; ids outside every case
 * make the hooks return false or null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class AppTintManager {
    /**
     * SRC_IN replaces a drawable's color with the filter color and keeps its alpha. It is used
     * whenever a hook case sets no other mode, or when tintDrawable receives null.
     */
    public static final PorterDuff.Mode DEFAULT_TINT_MODE;
    public static AppTintManager instance;
    /**
     * Bound in initialize. Every instance method forwards to it, so it must be set before any of
     * them runs.
     */
    public DrawableResourceManager resourceManager;

    static {
        DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    }

    public static PorterDuff.Mode getDefaultTintMode() {
        return AppTintManager.DEFAULT_TINT_MODE;
    }

    public synchronized Drawable getDrawable(Context context, int resId) {
        return this.resourceManager.getDrawable(context, resId);
    }

    /**
     * Both this and initialize lock the class, so two threads cannot build two instances.
     */
    public static synchronized AppTintManager getInstance() {
        if (instance == null) {
            initialize();
        }
        return instance;
    }

    public synchronized ColorStateList getColorStateList(Context context, int resId) {
        return this.resourceManager.getTintList(context, resId);
    }

    /**
     * Static and class-locked. The hooks call it for every filter they set.
     */
    public static synchronized PorterDuffColorFilter getPorterDuffFilter(int color, PorterDuff.Mode mode) {
        return DrawableResourceManager.createColorFilter(color, mode);
    }

    /**
     * Does nothing after the first run. The manager is attached before setHooks, so the hooks go
     * on the same shared manager that the instance methods use.
     */
    public static synchronized void initialize() {
        if (instance == null) {
            instance = new AppTintManager();
            instance.resourceManager = DrawableResourceManager.getInstance();
            instance.resourceManager.setHooks(new DrawableResourceManager.Hooks() {
                // Resource id groups that share one treatment, each searched linearly with
                // containsId. An id listed in two groups takes the first branch that tests it.
                public final int[] controlTintIds = {cf5.R, cf5.P, cf5.a};
                public final int[] neutralTintIds = {cf5.o, cf5.B, cf5.t, cf5.p, cf5.q, cf5.s, cf5.r};
                public final int[] secondaryTintIds = {cf5.O, cf5.Q, cf5.k, cf5.K, cf5.L, cf5.M, cf5.N};
                public final int[] multiplyTintIds = {cf5.w, cf5.i, cf5.v};
                public final int[] edgeTintIds = {cf5.J, cf5.S};
                public final int[] switchTintIds = {cf5.c, cf5.g, cf5.d, cf5.h};

                public final boolean containsId(int[] array, int id) {
                    for (int item : array) {
                        if (item == id) return true;
                    }
                    return false;
                }

                @Override
                public boolean applyColorFilter(Context context, int id, Drawable drawable) {
                    PorterDuff.Mode mode = getDefaultTintMode();
                    boolean process = false;
                    int colorIdentifier = 0;
                    // -1 means the drawable's alpha is kept; only the cf5.u branch sets another
                    // value.
                    int alpha = -1;

                    if (containsId(controlTintIds, id)) {
                        colorIdentifier = xd5.x;
                        process = true;
                    } else if (containsId(secondaryTintIds, id)) {
                        colorIdentifier = xd5.v;
                        process = true;
                    } else if (containsId(multiplyTintIds, id)) {
                        colorIdentifier = android.R.attr.colorBackground;
                        process = true;
                        mode = PorterDuff.Mode.MULTIPLY;
                    } else if (id == cf5.u) {
                        colorIdentifier = android.R.attr.colorForeground;
                        // Math.round(40.8f) gives 41 on the 0 to 255 drawable alpha scale.
                        alpha = Math.round(40.8f);
                        process = true;
                    } else if (id == cf5.l) {
                        colorIdentifier = android.R.attr.colorBackground;
                        process = true;
                    }

                    if (process) {
                        // Mutating first gives this drawable its own state, so the filter and
                        // alpha do not spread to other drawables loaded from the same resource.
                        if (DrawableChecks.canMutate(drawable)) {
                            drawable = drawable.mutate();
                        }
                        int color = ThemeColors.getThemeColor(context, colorIdentifier);
                        drawable.setColorFilter(getPorterDuffFilter(color, mode));
                        if (alpha != -1) drawable.setAlpha(alpha);
                        return true;
                    }
                    return false;
                }

                @Override
                public ColorStateList resolveTintList(Context context, int id) {
                    if (id == cf5.m) {
                        return ResourceCompat.getColorStateList(context, ie5.e);
                    } else if (id == cf5.I) {
                        return ResourceCompat.getColorStateList(context, ie5.h);
                    } else if (id == cf5.H) {
                        return createSwitchStateList(context);
                    } else if (id == cf5.f) {
                        return createPrimaryStateList(context);
                    } else if (id == cf5.b) {
                        return createDefaultStateList(context);
                    } else if (id == cf5.e) {
                        return createHighlightStateList(context);
                    } else if (id == cf5.D || id == cf5.E) {
                        return ResourceCompat.getColorStateList(context, ie5.g);
                    } else if (containsId(neutralTintIds, id)) {
                        return ThemeColors.getThemeColorStateList(context, xd5.x);
                    } else if (containsId(edgeTintIds, id)) {
                        return ResourceCompat.getColorStateList(context, ie5.d);
                    } else if (containsId(switchTintIds, id)) {
                        return ResourceCompat.getColorStateList(context, ie5.c);
                    } else if (id == cf5.A) {
                        return ResourceCompat.getColorStateList(context, ie5.f);
                    }
                    return null;
                }

                // Builds a button-style state list around the given base color
                public final ColorStateList createColorStateList(Context context, int baseColor) {
                    int disabledAlpha;
                    int activatedAlpha;
                    int pressedAlpha;
                    int controlNormalColor = ThemeColors.getThemeColor(context, xd5.w);

                    int foreground = ThemeColors.getDisabledThemeColor(context, xd5.u);
                    disabledAlpha = controlNormalColor;
                    activatedAlpha = controlNormalColor;
                    pressedAlpha = controlNormalColor;

                    int[][] states = new int[4][];
                    int[] colors = new int[4];
                    states[0] = ThemeColors.DISABLED_STATES;
                    colors[0] = foreground;
                    states[1] = ThemeColors.PRESSED_STATES;
                    colors[1] = ColorMath.compositeColors(disabledAlpha, baseColor);
                    states[2] = ThemeColors.FOCUSED_STATES;
                    colors[2] = ColorMath.compositeColors(activatedAlpha, baseColor);
                    states[3] = ThemeColors.EMPTY_STATES;
                    colors[3] = baseColor;
                    return new ColorStateList(states, colors);
                }

                public final ColorStateList createDefaultStateList(Context context) {
                    // Base color 0 is fully transparent in ARGB, so the default state has no fill.
                    return createColorStateList(context, 0);
                }

                public final ColorStateList createHighlightStateList(Context context) {
                    return createColorStateList(context, ThemeColors.getThemeColor(context, xd5.t));
                }

                public final ColorStateList createPrimaryStateList(Context context) {
                    return createColorStateList(context, ThemeColors.getThemeColor(context, xd5.u));
                }

                public final ColorStateList createSwitchStateList(Context context) {
                    // Builds three entries in order: disabled, checked, then default. When xd5.z
                    // resolves to a stateful list, that list's own disabled and default colors are
                    // reused; otherwise single theme colors are read. The checked color is xd5.v
                    // in both branches.
                    int[][] states = new int[3][];
                    int[] colors = new int[3];
                    ColorStateList surfaceLevel4;
                    surfaceLevel4 = ThemeColors.getThemeColorStateList(context, xd5.z);
                    if (surfaceLevel4 != null && surfaceLevel4.isStateful()) {
                        states[0] = ThemeColors.DISABLED_STATES;
                        colors[0] = surfaceLevel4.getColorForState(states[0], 0);
                        states[1] = ThemeColors.CHECKED_STATES;
                        colors[1] = ThemeColors.getThemeColor(context, xd5.v);
                        states[2] = ThemeColors.EMPTY_STATES;
                        colors[2] = surfaceLevel4.getDefaultColor();
                    } else {
                        states[0] = ThemeColors.DISABLED_STATES;
                        colors[0] = ThemeColors.getDisabledThemeColor(context, xd5.z);
                        states[1] = ThemeColors.CHECKED_STATES;
                        colors[1] = ThemeColors.getThemeColor(context, xd5.v);
                        states[2] = ThemeColors.EMPTY_STATES;
                        colors[2] = ThemeColors.getThemeColor(context, xd5.z);
                    }
                    return new ColorStateList(states, colors);
                }

                @Override
                public Drawable createDrawable(DrawableResourceManager manager, Context context, int id) {
                    if (id == cf5.j) {
                        return new LayerDrawable(new Drawable[]{
                            manager.getDrawable(context, cf5.i),
                            manager.getDrawable(context, cf5.k)
                        });
                    } else if (id == cf5.y) {
                        return createProgressDrawable(manager, context, ue5.i);
                    } else if (id == cf5.x) {
                        return createProgressDrawable(manager, context, ue5.j);
                    } else if (id == cf5.z) {
                        return createProgressDrawable(manager, context, ue5.k);
                    }
                    return null;
                }

                // Mutates when allowed so shared state is not tinted, and falls back to SRC_IN
                // when mode is null.
                public final void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
                    if (DrawableChecks.canMutate(drawable)) {
                        drawable = drawable.mutate();
                    }
                    if (mode == null) {
                        mode = getDefaultTintMode();
                    }
                    drawable.setColorFilter(getPorterDuffFilter(color, mode));
                }

                @Override
                public boolean applyLayerTint(Context context, int id, Drawable drawable) {
                    if (id == cf5.C) {
                        LayerDrawable layer = (LayerDrawable) drawable;
                        tintDrawable(layer.findDrawableByLayerId(android.R.id.background),
                                ThemeColors.getThemeColor(context, xd5.x), getDefaultTintMode());
                        tintDrawable(layer.findDrawableByLayerId(android.R.id.secondaryProgress),
                                ThemeColors.getThemeColor(context, xd5.x), getDefaultTintMode());
                        tintDrawable(layer.findDrawableByLayerId(android.R.id.progress),
                                ThemeColors.getThemeColor(context, xd5.v), getDefaultTintMode());
                        return true;
                    } else if (id == cf5.y || id == cf5.x || id == cf5.z) {
                        LayerDrawable layer = (LayerDrawable) drawable;
                        tintDrawable(layer.findDrawableByLayerId(android.R.id.background),
                                ThemeColors.getDisabledThemeColor(context, xd5.x), getDefaultTintMode());
                        tintDrawable(layer.findDrawableByLayerId(android.R.id.secondaryProgress),
                                ThemeColors.getThemeColor(context, xd5.v), getDefaultTintMode());
                        tintDrawable(layer.findDrawableByLayerId(android.R.id.progress),
                                ThemeColors.getThemeColor(context, xd5.v), getDefaultTintMode());
                        return true;
                    }
                    return false;
                }

                @Override
                public PorterDuff.Mode getTintMode(int id) {
                    if (id == cf5.H) {
                        return PorterDuff.Mode.MULTIPLY;
                    }
                    return null;
                }

                // Turns two manager drawables into a three-layer square of the size read from the
                // dimension resource. A source that is already a BitmapDrawable of exactly
                // pixelSize square is reused; anything else is drawn into a new ARGB_8888 bitmap.
                // For example, a 16 pixel size and a 24 by 24 cf5.F bitmap give a redraw at 16 by
                // 16. Background and progress share one bitmap, but progress gets its own
                // BitmapDrawable so its tiling stays apart.
                public final LayerDrawable createProgressDrawable(DrawableResourceManager manager, Context context, int size) {
                    int pixelSize = context.getResources().getDimensionPixelSize(size);
                    Drawable baseDrawable = manager.getDrawable(context, cf5.F);
                    Drawable secondaryDrawable = manager.getDrawable(context, cf5.G);
                    BitmapDrawable backgroundLayer;
                    BitmapDrawable progressLayer;
                    if (baseDrawable instanceof BitmapDrawable && baseDrawable.getIntrinsicWidth() == pixelSize && baseDrawable.getIntrinsicHeight() == pixelSize) {
                        backgroundLayer = (BitmapDrawable) baseDrawable;
                        progressLayer = new BitmapDrawable(backgroundLayer.getBitmap());
                    } else {
                        Bitmap bitmap = Bitmap.createBitmap(pixelSize, pixelSize, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        baseDrawable.setBounds(0, 0, pixelSize, pixelSize);
                        baseDrawable.draw(canvas);
                        backgroundLayer = new BitmapDrawable(bitmap);
                        progressLayer = new BitmapDrawable(bitmap);
                    }
                    // Repeats the bitmap across the width, so a layer wider than pixelSize shows a
                    // row of copies rather than one stretched image.
                    progressLayer.setTileModeX(Shader.TileMode.REPEAT);
                    BitmapDrawable secondaryLayer;
                    if (secondaryDrawable instanceof BitmapDrawable && secondaryDrawable.getIntrinsicWidth() == pixelSize && secondaryDrawable.getIntrinsicHeight() == pixelSize) {
                        secondaryLayer = (BitmapDrawable) secondaryDrawable;
                    } else {
                        Bitmap bitmap = Bitmap.createBitmap(pixelSize, pixelSize, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        secondaryDrawable.setBounds(0, 0, pixelSize, pixelSize);
                        secondaryDrawable.draw(canvas);
                        secondaryLayer = new BitmapDrawable(bitmap);
                    }
                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundLayer, secondaryLayer, progressLayer});
                    // applyLayerTint looks up these ids, so changing them or their order breaks
                    // the tinting of the three layers.
                    layerDrawable.setId(0, android.R.id.background);
                    layerDrawable.setId(1, android.R.id.secondaryProgress);
                    layerDrawable.setId(2, android.R.id.progress);
                    return layerDrawable;
                }
            });
        }
    }

    public static void applyTint(Drawable drawable, TintSpec tlist, int[] state) {
        DrawableResourceManager.applyTint(drawable, tlist, state);
    }

    public synchronized Drawable getDrawableWithOptions(Context context, int id, boolean removeLayer) {
        return this.resourceManager.loadDrawable(context, id, removeLayer);
    }

    /**
     * Runs under the instance lock, so it cannot interleave with a lookup made through this
     * object.
     */
    public synchronized void clearCache(Context context) {
        this.resourceManager.clearCaches(context);
    }
}
