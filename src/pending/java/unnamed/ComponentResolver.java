/*
 * Walks from a holder to its component: ComponentProvider3 holders are unwrapped through
 * generatedComponent repeatedly until a ComponentManager appears, which is cast to clazz; any
 * other holder raises IllegalStateException.
 */
package unnamed;

public final class ComponentResolver {
    private ComponentResolver() {
    }
    public static Object resolveComponent(Object componentManager, Class clazz) {
        if (componentManager instanceof ComponentManager) {
            return clazz.cast(componentManager);
        }
        if (!(componentManager instanceof ComponentProvider3)) {
            throw new IllegalStateException("Given component holder " + componentManager.getClass() + " does not implement " + ComponentManager.class + " or " + ComponentProvider3.class);
        }
        Object manager = ((ComponentProvider3) componentManager).generatedComponent();
        return resolveComponent(manager, clazz);
    }
}
