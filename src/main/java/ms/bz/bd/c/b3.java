/*
 * Implements k41 with five methods that each take a tag and a Throwable and ignore both, so every
 * call through this class has no effect.
 */
package ms.bz.bd.c;

import cui.k41;

/**
 * 什么都不做的日志类
 */
public class b3 implements k41 {
    @Override
    public void e(String tag, Throwable e) {

    }

    @Override
    public void OooO00o(String tag, Throwable e) {

    }

    @Override
    public void OooO0O0(String tag, Throwable e) {

    }

    @Override
    public void OooO0OO(String tag, Throwable e) {

    }

    @Override
    public void OooO0Oo(String tag, Throwable e) {

    }
}
