/*
 * Resolves a composition local once, at class load: it reflectively looks up the getter for the
 * local saved-state registry owner in the Compose UI platform class and uses its result, falling
 * back to a ViewLocalKey built from a provider when that lookup gives nothing usable.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.Result;

public abstract class SavedStateRegistryOwnerLocal {
    public static final androidx.compose.runtime.e LocalSavedStateRegistryOwner;

    static {
        Object failure;
        androidx.compose.runtime.e local = null;
        try {
            int marker = Result.b;
            ClassLoader classLoader = SavedStateOwner.class.getClassLoader();
            classLoader.getClass();
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalSavedStateRegistryOwner", null);
            Annotation[] annotations = method.getAnnotations();
            annotations.getClass();
            int length = annotations.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    // A getter carrying DeprecatedMarker is not invoked, leaving local null so the
                    // fallback is used.
                    if (annotations[index] instanceof DeprecatedMarker) {
                        break;
                    }
                    index++;
                } else {
                    // The getter is static, so it is invoked with a null receiver and no
                    // arguments.
                    Object invoke = method.invoke(null, null);
                    // A result of any other type also leaves local null.
                    if (invoke instanceof androidx.compose.runtime.e) {
                        local = (androidx.compose.runtime.e) invoke;
                    }
                    break;
                }
            }
            failure = local;
        } catch (Throwable throwable) {
            int failureMarker = Result.b;
            failure = new Result.Failure(throwable);
        }
        int resultMarker = Result.b;
        if (failure instanceof Result.Failure) {
            failure = null;
        }
        androidx.compose.runtime.e resolved = (androidx.compose.runtime.e) failure;
        LocalSavedStateRegistryOwner = resolved == null ? new ViewLocalKey(new ProviderFactory2(23)) : resolved;
    }
}
