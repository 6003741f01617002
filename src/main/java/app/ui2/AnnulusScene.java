/*
 * View contract that receives the annulus values to draw as one snapshot.
 */
package app.ui2;

public interface AnnulusScene extends ViewTarget {
    void setAnnulusParameters(AnnulusParameters parameters);
}
