package app.auth.signin;

/**
 * The accounts a sign-in produced. AccountInfo is the account handed from the sign-in flow to the
 * sign-in activity (FlowState keeps it as its interaction options).
 */
public class AccountStore {

    public static class AccountInfo {
        public String id;
        public String token;
        public String refreshToken;
        public String email;
    }
}
