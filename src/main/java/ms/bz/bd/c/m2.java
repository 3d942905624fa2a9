package ms.bz.bd.c;

/**
 * Stand-in: in the original this hides strings; the key is not part of the project, and by the
 * owner's rule this stand-in hands the text back unchanged.
 */
public final class m2 {
    private m2() {
    }

    public static Object a(int i, int j, long k, String str, byte[] bytes) {
        return str;
    }
}
