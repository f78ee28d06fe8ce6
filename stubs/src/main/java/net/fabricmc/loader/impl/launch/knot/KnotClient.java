// Stand-in for Fabric Loader's client launcher, on the real Mixin.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public final class KnotClient extends ClassLoader {
    // The game shares these libraries with Mixin and this launcher.
    private static final List<String> SHARED = List.of("org.spongepowered.", "com.google.", "io.netty.", "net.fabricmc.api.");
    private static final ClassLoader PARENT = KnotClient.class.getClassLoader();
    private static KnotClient loader;
    private static IConsumer<Phase> phaseConsumer;
    private final IMixinTransformer transformer = ((Service) MixinService.getService()).transformer();

    private KnotClient() { super(PARENT.getParent()); }

    public static void main(String[] args) throws Exception {
        System.setProperty("mixin.service", Service.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        List<String> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(PARENT.getResources("fabric.mod.json"))) {
            JsonObject mod = new Gson().fromJson(new InputStreamReader(url.openStream()), JsonObject.class);
            // Each fabric.mod.json here must have mixins and entrypoints.client arrays. Fabric
            // Loader treats both as optional and also runs main entrypoints.
            mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            mod.getAsJsonObject("entrypoints").getAsJsonArray("client").forEach(e -> entrypoints.add(e.getAsString()));
        }
        phaseConsumer.accept(Phase.DEFAULT);
        loader = new KnotClient();
        // Entrypoints here must be class names with a public no-argument constructor. Fabric
        // Loader also accepts static fields and methods written with ::.
        for (String entrypoint : entrypoints) {
            ((ClientModInitializer) loader.loadClass(entrypoint).getConstructor().newInstance()).onInitializeClient();
        }
        loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    // The JDK's classes come from the parent first.
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null || SHARED.stream().anyMatch(name::startsWith)) return PARENT.loadClass(name);
            byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public static final class Service extends MixinServiceAbstract
            implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
        private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

        IMixinTransformer transformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }

        public String getName() { return "Knot stand-in"; }
        public boolean isValid() { return true; }
        public void wire(Phase phase, IConsumer<Phase> consumer) { phaseConsumer = consumer; }
        protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }

        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, PARENT); }

        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

        // ClassReader reads the system class path, which is the launcher's.
        public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(name).accept(node, flags);
            return node;
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
        public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
        public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }

        private record Key(String name) implements IPropertyKey {}
    }
}
