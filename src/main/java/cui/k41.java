/*
 * Logging interface in which each method takes a tag and a Throwable.
 */
package cui;

/**
 * 日志接口
 */
public interface k41 {
    void e(String tag, Throwable e);

    void OooO00o(String tag, Throwable e);

    void OooO0O0(String tag, Throwable e);

    void OooO0OO(String tag, Throwable e);

    void OooO0Oo(String tag, Throwable e);
}
