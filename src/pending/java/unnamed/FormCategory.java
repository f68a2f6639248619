/*
 * Singleton category that passes "form" and 1 to the CategoryType constructor.
 */
package unnamed;

public final class FormCategory extends CategoryType {
    public static final FormCategory INSTANCE = new FormCategory();

    private FormCategory() {
        super("form", 1);
    }
}
