/*
 * Builds an AvatarModel from AgentDetails, taking the agent id, avatar path and drawable as they
 * are.
 */
package app.scroll;

import androidx.annotation.NonNull;

import com.zendesk.util.StringUtils;

import javax.inject.Inject;

import zendesk.classic.messaging.AgentDetails;

public final class AvatarModelFactory {

    @Inject
    public AvatarModelFactory() {
    }

    public static AvatarModel fromAgentDetails(final @NonNull AgentDetails agentDetails) {
        // The initial is the first character of the name ("Agent" gives "A"); the empty initial
        // used otherwise never passes AvatarBinder's one-letter check.
        final String initial = StringUtils.hasLength(agentDetails.getAgentName())
                ? agentDetails.getAgentName().substring(0, 1) : "";
        return new AvatarModel(agentDetails.getAgentId(), initial, agentDetails.getAvatarPath(),
                agentDetails.getAvatarDrawableRes());
    }
}
