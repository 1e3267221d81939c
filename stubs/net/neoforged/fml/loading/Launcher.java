// Stand-in for NeoForge's loader: applies the mixins as classes load; main draws a stack on a block.
package net.neoforged.fml.loading;

import com.Sytemex.create_actual_stack_size.Create_actual_stack_size;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.kinetics.belt.BeltRenderer;
import com.simibubi.create.content.logistics.depot.*;
import com.simibubi.create.content.processing.basin.BasinRenderer;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.Context;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements ClassFileTransformer, IClassBytecodeProvider, IGlobalPropertyService {
    private final Map<IPropertyKey, Object> properties = new HashMap<>();
    private IMixinTransformer transformer;

    record Key(String name) implements IPropertyKey {}

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Mixin configs are picked out of the raw text by a regex, not read from parsed TOML as
        // NeoForge does.
        Matcher config = Pattern.compile("config=\"(.+)\"").matcher(new String(ClassLoader.getSystemResourceAsStream("META-INF/neoforge.mods.toml").readAllBytes()));
        while (config.find()) Mixins.addConfiguration(config.group(1));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer((ClassFileTransformer) MixinService.getService());
    }

    public static void main(String[] args) {
        // The mod is built by hand with a new bus and an empty container, where NeoForge would
        // construct it during its own mod loading.
        new Create_actual_stack_size(BusBuilder.builder().build(), new ModContainer());
        System.out.println(draw(args[0], new ItemStack(args.length > 2 ? new BlockItem() : new Item(), Integer.parseInt(args[1]))));
    }

    public static List<Vec3> draw(String block, ItemStack stack) {
        ItemRenderer itemRenderer = new ItemRenderer();
        PoseStack ms = new PoseStack();
        switch (block) {
            case "belt" -> new BeltRenderer(new Context()).renderItem(itemRenderer, stack, ms);
            case "depot" -> {
                new DepotRenderer(new Context());
                DepotRenderer.renderItem(itemRenderer, stack, ms);
            }
            case "basin" -> new BasinRenderer().renderSafe(itemRenderer, stack, ms);
            case "ejector" -> new EjectorRenderer().renderSafe(itemRenderer, stack, ms);
        }
        return itemRenderer.drawn;
    }

    @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) { return loader == null || name.startsWith("org/") || name.startsWith("com/google/") ? null : transformer.transformClassBytes(name, name.replace('/', '.'), bytes); }
    @Override public void offer(IMixinInternal internal) { if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer(); }
    @Override public String getName() { return "NeoForge stand-in"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return null; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    @Override public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
        ClassNode node = new ClassNode();
        // runTransformers is ignored, so bytes always come untransformed from the system class
        // path, though Mixin's interface lets callers ask for transformed ones.
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
        return node;
    }

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
    @Override public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    @Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
    @Override public String getPropertyString(IPropertyKey key, String defaultValue) { return (String) properties.getOrDefault(key, defaultValue); }
}
