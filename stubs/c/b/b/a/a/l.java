package c.b.b.a.a;

/** Stand-in for the mobile ads SDK (no network, nothing drawn): the error a failed ad load hands its callback. */
public class l extends a_2 {
}
