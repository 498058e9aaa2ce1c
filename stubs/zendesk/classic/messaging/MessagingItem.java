// Stand-in for the Zendesk Support SDK (com.zendesk:support, core, messaging, belvedere), which no
// registry serves. Zendesk is a remote help-desk service; this is a plain stand-in that lets the
// app's calls run and keeps what they hand it.
package zendesk.classic.messaging;

public abstract class MessagingItem {

    /** One answer the agent offers; options are equal when id and text are. */
    public static class Option {

        private final String id;
        private final String text;

        public Option(String id, String text) {
            this.id = id;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Option)) {
                return false;
            }
            final Option option = (Option) other;
            return java.util.Objects.equals(id, option.id) && java.util.Objects.equals(text, option.text);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(id, text);
        }
    }
}
