/*
 * Pairs a root ReproScreen with its ReproStepsCaptor; both are checked for null at construction
 * and fixed afterwards.
 */
package unnamed;

public final class ReproSession
{
    public final ReproStepsCaptor reproStepsCaptor;
    public final ReproScreen root;
    
    public ReproSession(final ReproScreen root, final ReproStepsCaptor reproStepsCaptor) {
        NullChecks.checkParameterNotNull(root, "root");
        NullChecks.checkParameterNotNull(reproStepsCaptor, "reproStepsCaptor");
        this.root = root;
        this.reproStepsCaptor = reproStepsCaptor;
    }
}
