/*
 * View contract for a replicator. It takes a replication layout and the template, replicated and
 * non-template view models; setReplicationLayout forwards to setLayout.
 */
package app.ui2;

import com.calreren.sdk.box.JGOReplicatorBox;

import java.util.List;

public interface ReplicatorScene extends ViewTarget {
    void setLayout(JGOReplicatorBox.ReplicationLayout orientation);

    void updateReplicas(BoxViewModel templateScene,
                        List<? extends BoxViewModel> replicatedBoxes,
                        List<? extends BoxViewModel> nonTemplateBoxes);


    default void setReplicationLayout(JGOReplicatorBox.ReplicationLayout orientation) {
        setLayout(orientation);
    }
}
