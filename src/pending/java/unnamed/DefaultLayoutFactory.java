/*
 * create ignores the registry and returns a new DefaultModelLoader over MediaHelper(5).
 */
package unnamed;

public class DefaultLayoutFactory implements HandleFactory {
    @Override
    public ModelLoader create(ModelLoaderRegistry multiModelLoaderFactory) {
        return new DefaultModelLoader(new MediaHelper(5), 0);
    }
}
