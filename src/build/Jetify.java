// Rewrites an AAR built on the old support library to AndroidX (jetifier's own processor, default config).
// Run by aapt.sh:  java -cp <jetifier classpath> Jetify.java <in.aar> <out.aar>
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Set;

public class Jetify {
    /**
     * Needs the input and output paths as the first two arguments.
     */
    public static void main(String[] args) throws Exception {
        // Kotlin's default arguments: only the config is given
        Method create = Processor.Companion.class.getMethod("createProcessor3$default", Processor.Companion.class,
                Config.class, boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class,
                int.class, Object.class);
        // The mask 0x7e is binary 1111110, so bits 1 to 6 mark the six parameters after the config
        // as defaulted and the false and null values passed for them are ignored.
        Processor processor = (Processor) create.invoke(null, Processor.Companion,
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null, 0x7e, null);
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
