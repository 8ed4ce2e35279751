package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.model;

/**
 * A font of the text screen: the name shown for it and its asset path.
 */
public class Font {

    private final String name;
    /**
     * The asset path the typeface is loaded from; name is only what the list shows.
     */
    private final String typeface;

    public Font(String name, String typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    public String getName() {
        return name;
    }

    public String getTypeface() {
        return typeface;
    }
}
