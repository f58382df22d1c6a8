package c.b.b.a.e.a;

/** Stand-in for the mobile ads SDK (no network, nothing drawn): the mediation adapter creator; there are no adapters. */
public final class k10 {
}
