// Stand-in for the mobile ads SDK (no network, nothing drawn): the error an ad hands its callback
// when it cannot be shown.
package c.b.b.a.a;

public class a_2 {
}
