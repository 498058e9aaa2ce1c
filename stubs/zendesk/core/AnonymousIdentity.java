// Stand-in for the Zendesk Support SDK (com.zendesk:support, core, messaging, belvedere), which no
// registry serves. Zendesk is a remote help-desk service; this is a plain stand-in that lets the
// app's calls run and keeps what they hand it.
package zendesk.core;

public final class AnonymousIdentity implements Identity {

    private final String name;
    private final String email;

    private AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public static final class Builder {

        private String name;
        private String email;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name, email);
        }
    }
}
