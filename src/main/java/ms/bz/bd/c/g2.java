/*
 * Returns the absolute path of a subdirectory of the app's files directory whose name comes from
 * m2.a, and creates it with mkdirs when it is missing. All four arguments are ignored.
 */
package ms.bz.bd.c;

import android.content.Context;

import java.io.File;

/**
 * 获取文件路径
 */
public final class g2 extends d2.a {

    @Override
    public Object OooO0O0(int i, long j, String str, Object obj) throws Throwable {
        Context context = c2.OooO00o().OooO0OO();
        File file = new File(context.getFilesDir(), (String) m2.a(16777217, 0, 0L, "7fb4a6", new byte[]{}));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
