// Stand-in for the Zendesk Support SDK (com.zendesk:support, core, messaging, belvedere), which no
// registry serves. Zendesk is a remote help-desk service; this is a plain stand-in that lets the
// app's calls run and keeps what they hand it.
package zendesk.classic.messaging;

public class AgentDetails {

    private final String agentName;
    private final String agentId;
    private final String avatarPath;
    private final Integer avatarDrawableRes;

    public AgentDetails(String agentName, String agentId, String avatarPath, Integer avatarDrawableRes) {
        this.agentName = agentName;
        this.agentId = agentId;
        this.avatarPath = avatarPath;
        this.avatarDrawableRes = avatarDrawableRes;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public Integer getAvatarDrawableRes() {
        return avatarDrawableRes;
    }
}
