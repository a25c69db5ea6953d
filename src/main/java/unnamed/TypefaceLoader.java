/*
 * Base for building Typeface objects from streams, resources and font lists. Font choice turns a
 * style into a target weight and italic flag, then picks the lowest-scoring candidate through a
 * FontScorer, so the same search works on any font type. Stream and resource loading both copy the
 * bytes into a temporary file from FontFileLoader, build the Typeface from that path and delete
 * the file afterwards. Subclasses supply creation from font infos and from a provider entry.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TypefaceLoader {
   public ConcurrentHashMap fontFamilies = new ConcurrentHashMap<>();

   public static Object findBestFont(Object[] fonts, int style, TypefaceLoader.FontScorer scorer) {
      // Style bit 1 asks for weight 700 instead of 400 and bit 2 asks for italic, so style 3
      // searches for a 700-weight italic font.
      return findClosestFont(fonts, (style & 1) == 0 ? 400 : 700, (style & 2) != 0, scorer);
   }

   public static Object findClosestFont(Object[] fonts, int weight, boolean italic, TypefaceLoader.FontScorer scorer) {
      Object bestFont = null;
      int bestScore = Integer.MAX_VALUE;

      for (Object font : fonts) {
         // weight distance counts double, an italic mismatch adds one
         int score = Math.abs(scorer.getWeight(font) - weight) * 2 + (scorer.isItalic(font) == italic ? 0 : 1);
         // Strict greater-than keeps the earlier font on a tie, and an empty array returns null.
         // With a target of 700 non-italic, fonts (400, upright), (700, italic) and (600, upright)
         // score 600, 1 and 200, so the 700 italic font wins.
         if (bestFont == null || bestScore > score) {
            bestFont = font;
            bestScore = score;
         }
      }

      return bestFont;
   }

   public Typeface createFromStream(Context context, InputStream stream) {
      File tempFile = FontFileLoader.createTempFontFile(context);

      // A null temp file means no file could be made, and null is returned.
      if (tempFile == null) {
         return null;
      }
      // A failed copy or a RuntimeException from createFromFile also gives null. Once the file
      // exists, the finally block deletes it on every path.
      try {
         if (!FontFileLoader.writeStreamToFile(tempFile, stream)) {
            return null;
         }
         return Typeface.createFromFile(tempFile.getPath());
      } catch (RuntimeException e) {
         return null;
      } finally {
         tempFile.delete();
      }
   }

   public Typeface createFromResource(Context context, Resources resources, int id, String path, int style) {
      File tempFile = FontFileLoader.createTempFontFile(context);

      if (tempFile == null) {
         return null;
      }
      try {
         // Follows the same temp-file flow as createFromStream, but copies the resource with the
         // given id instead of a stream.
         if (!FontFileLoader.copyResourceToFile(tempFile, resources, id)) {
            return null;
         }
         return Typeface.createFromFile(tempFile.getPath());
      } catch (RuntimeException e) {
         return null;
      } finally {
         tempFile.delete();
      }
   }

   public FontsContractCompat.FontInfo findBestFontInfo(FontsContractCompat.FontInfo[] fonts, int style) {
      // The anonymous scorer casts each Object to FontInfo and forwards it to typed overloads that
      // read its weight and italic flag.
      return (FontsContractCompat.FontInfo) findBestFont(fonts, style, new TypefaceLoader.FontScorer() {
         @Override
         public int getWeight(Object font) {
            return getWeight((FontsContractCompat.FontInfo) font);
         }

         @Override
         public boolean isItalic(Object font) {
            return isItalic((FontsContractCompat.FontInfo) font);
         }

         public int getWeight(FontsContractCompat.FontInfo info) {
            return info.getWeight();
         }

         public boolean isItalic(FontsContractCompat.FontInfo info) {
            return info.isItalic();
         }
      });
   }

   public abstract Typeface createFromFontInfos(Context context, CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fonts, int style);

   public abstract Typeface createFromProvider(Context context, FontResourcesParser.FontProviderCallback entry, Resources resources, int style);

   public interface FontScorer {
      int getWeight(Object font);

      boolean isItalic(Object font);
   }
}
