// Stand-in for the ad SDK's load error; b is its message.
package z1;

public final class j_2 {
    public final String b;

    public j_2(String b) {
        this.b = b;
    }
}
