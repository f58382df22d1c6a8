// Stand-in for the mobile ads SDK (no network, nothing drawn): the holder of the flag reader; flags
// keep their defaults.
package c.b.b.a.e.a;

public final class kn {
    public static final kn a = new kn();
    public final FlagReader d = new FlagReader();

    /** Reads a flag's value. */
    public static final class FlagReader {
        public <T> T a(br<T> flag) {
            return flag.a;
        }
    }
}
