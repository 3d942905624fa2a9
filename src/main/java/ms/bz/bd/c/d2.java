/*
 * Holds a nested abstract class whose one method takes four mixed arguments.
 */
package ms.bz.bd.c;

/**
 * 处理器的容器
 */
public class d2 {

    /**
     * 按编号调用的处理器
     */
    public static abstract class a {
        public abstract Object OooO0O0(int i, long j, String str, Object obj) throws Throwable;
    }
}
