/*
 * Maps each attachment type's enum ordinal to a fixed case number from 1 to 6, so switch
 * statements can branch on stable integers even if the enum's order changes.
 */
package unnamed;

import com.instabug.library.model.Attachment;

/**
 * Ordinal lookup table for switches over attachment types.
 */
public abstract class AttachmentTypeOrdinals {
    /**
     * The array is sized to the enum's current length; types without an entry keep 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$com$instabug$library$model$Attachment$Type = new int[Attachment.Type.values().length];

    static {
        // Each assignment is wrapped separately so a constant missing from the enum at run time
        // raises a NoSuchFieldError that is swallowed, leaving the other mappings in place.
        try {
            $SwitchMap$com$instabug$library$model$Attachment$Type[Attachment.Type.EXTRA_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$library$model$Attachment$Type[Attachment.Type.GALLERY_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$library$model$Attachment$Type[Attachment.Type.MAIN_SCREENSHOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$library$model$Attachment$Type[Attachment.Type.EXTRA_VIDEO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$library$model$Attachment$Type[Attachment.Type.GALLERY_VIDEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$library$model$Attachment$Type[Attachment.Type.AUTO_SCREEN_RECORDING_VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
