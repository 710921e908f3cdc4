// Stand-in for Room's SimpleSQLiteQuery.bind under an R8 name in an appcompat package (not in the real artifact).
package androidx.appcompat.app;

import androidx.sqlite.db.SupportSQLiteProgram;

public final class a_2 {
    public static void f(SupportSQLiteProgram program, Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof byte[]) {
                program.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Double || arg instanceof Float) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                program.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                program.bindLong(index, ((Boolean) arg) ? 1 : 0);
            } else {
                // Room throws IllegalArgumentException for types other than these, while this stub
                // binds their toString text instead.
                program.bindString(index, arg.toString());
            }
        }
    }
}
