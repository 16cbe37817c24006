// Marker stand-in for a shrunk library type that nothing calls: SheetStateCallback only
// implements x_2.a_2, and no member of it is ever invoked.
package p2;

public class x_2 {
    public interface a_2 {
    }
}
