/*
 * Builds one string from the default time zone id, a separator string obtained from m2.a, and the
 * zone's raw UTC offset in whole hours.
 */
package ms.bz.bd.c;

import java.util.TimeZone;

/**
 * 获取时区 Id 和偏移
 */
public final class n4 extends d2.a {

    @Override
    public Object OooO0O0(int i, long j, String str, Object obj) throws Throwable {
        String id = null;
        int offset = 0;
        try {
            TimeZone timeZone = TimeZone.getDefault();
            id = timeZone.getID();
            // The raw offset is in milliseconds and excludes daylight saving. Dividing by 60, 60
            // and 1000 truncates toward zero, so 19,800,000 ms (+5:30) gives 5 and -12,600,000 ms
            // gives -3.
            offset = timeZone.getRawOffset() / 60 / 60 / 1000;
        } catch (Throwable e) { }
        // If reading the zone throws, id stays null and is appended as "null", with offset 0.
        return new StringBuilder().append(id).append((String) m2.a(16777217, 0, 0L, "66e771", new byte[]{'k'})).append(offset).toString();
    }
}
