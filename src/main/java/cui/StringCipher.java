package cui;

/**
 * Stand-in: in the original this hides strings; the key is not part of the project, and by the
 * owner's rule this stand-in hands the text back unchanged.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String text) {
        return text;
    }
}
