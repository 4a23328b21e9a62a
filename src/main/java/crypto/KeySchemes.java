package crypto;

public class KeySchemes {

    public enum KeyTemplate {
        DEFAULT
    }

    public enum KeyTemplates {
        DEFAULT;

        public KeyTemplate toKeyTemplate() {
            return KeyTemplate.DEFAULT;
        }
    }
}
