// Stand-in for the mobile ads SDK (no network, nothing drawn): the error a failed ad load hands its
// callback.
package c.b.b.a.a;

public class l extends a_2 {
}
