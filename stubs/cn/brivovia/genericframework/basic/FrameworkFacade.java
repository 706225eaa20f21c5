/* Stand-in for the host's module framework (outside code): holds the framework's Environment. */
package cn.brivovia.genericframework.basic;

public final class FrameworkFacade {
    private static final FrameworkFacade INSTANCE = new FrameworkFacade();

    private final Environment environment = new Environment();

    public static FrameworkFacade getInstance() {
        return INSTANCE;
    }

    public Environment getEnvironment() {
        return environment;
    }
}
