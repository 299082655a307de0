/*
 * Declares callbacks that report work spec ids whose constraints became met or unmet.
 */
package work.constraints;

import java.util.List;

public interface WorkConstraintsCallback {
    void onUnmet(List<String> workSpecs);
    void onMet(List<String> workSpecs);
}
