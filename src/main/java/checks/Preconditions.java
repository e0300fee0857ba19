package checks;

/** util.Preconditions under the name that the optimized build gave it here. */
public final class Preconditions extends util.Preconditions {

    private Preconditions() {}
}
