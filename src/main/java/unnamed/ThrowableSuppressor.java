/*
 * Offers addSuppressed through reflection. The nested holder looks up Throwable's addSuppressed
 * and getSuppressed methods once, when it is first used, and addSuppressed calls the found method
 * if there is one. createRandom returns a new FallbackRandom on each call.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt___ArraysKt;
import kotlin.random.Random;

public class ThrowableSuppressor {
   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable leaves unchanged at runtime; the
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }

   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         Intrinsics.checkNotNullParameter(cause, "cause");
         Intrinsics.checkNotNullParameter(exception, "exception");
         Method method = ThrowableSuppressor.SuppressedMethods.addSuppressedMethod;
         // When no matching method was found, the call does nothing and reports nothing.
         if(method != null) {
            method.invoke(cause, new Object[]{exception});
         }
      } catch (Throwable thrown) {
         // Errors from the null checks or from invoke, such as InvocationTargetException wrapping
         // a failure inside addSuppressed, pass out as they are without a throws clause.
         throw rethrow(thrown);
      }
   }

   public Random createRandom() {
      return new FallbackRandom();
   }

   public static final class SuppressedMethods {
      public static final Method addSuppressedMethod;
      public static final ThrowableSuppressor.SuppressedMethods INSTANCE;
      public static final Method getSuppressedMethod;

      static {
         INSTANCE = new ThrowableSuppressor.SuppressedMethods();
         Method[] throwableMethods = Throwable.class.getMethods();
         Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
         int length = throwableMethods.length;

         Method addSuppressed = null;
         for(int i = 0; i < length; ++i) {
            Method method = throwableMethods[i];
            boolean matches;
            if(Intrinsics.areEqual(method.getName(), "addSuppressed")) {
               Class[] parameterTypes = method.getParameterTypes();
               Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
               // A method counts only if its name is addSuppressed and the result of e0 over its
               // parameter types equals Throwable.class; the first such method in getMethods order
               // is kept.
               matches = Intrinsics.areEqual(ArraysKt___ArraysKt.e0(parameterTypes), Throwable.class);
            } else {
               matches = false;
            }

            if(matches) {
               addSuppressed = method;
               break;
            }
         }

         addSuppressedMethod = addSuppressed;

         Method getSuppressed = null;
         for(Method method : throwableMethods) {
            if(Intrinsics.areEqual(method.getName(), "getSuppressed")) {
               getSuppressed = method;
               break;
            }
         }

         getSuppressedMethod = getSuppressed;
      }
   }
}
