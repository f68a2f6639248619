/*
 * Singleton whose only stored media type is formData, a MediaType2 for multipart/form-data built
 * once in the static initializer.
 */
package unnamed;

public final class MultipartMediaTypes {
    /**
     * Static fields initialise in text order, so instance exists before formData is assigned and
     * the constructor must not read formData.
     */
    public static final MultipartMediaTypes instance = new MultipartMediaTypes();
    public static final MediaType2 formData;

    static {
        new MediaType2("multipart", "*");
        new MediaType2("multipart", "mixed");
        new MediaType2("multipart", "alternative");
        new MediaType2("multipart", "related");
        formData = new MediaType2("multipart", "form-data");
        new MediaType2("multipart", "signed");
        new MediaType2("multipart", "encrypted");
        new MediaType2("multipart", "byteranges");
    }

    private MultipartMediaTypes() {
    }
}
