// Run by gmavenplus-plugin in generate-sources (see pom.xml).  Makes AAR dependencies usable by a
// plain Maven build with Debian's aapt (aapt1, framework-res API 29) and Robolectric:
//  1. unzip every resolved AAR (direct + transitive, any scope) into target/aars/<g>_<a>/;
//  2. its classes.jar (+ libs/*.jar) into target/classes (test-scoped AARs: target/test-classes);
//  3. patch aapt2-isms in AAR res/ that aapt1 rejects;
//  4. one aapt run: R.java for the app package AND every library package that needs its own R
//     (--extra-packages), and target/resources.ap_ (binary manifest + resources.arsc + assets)
//     that Robolectric loads through src/test/resources/com/android/tools/test_config.properties.
import java.util.zip.ZipFile
def target   = new File(project.build.directory)
def aarsDir  = new File(target, 'aars')
def gen      = new File(target, 'generated-sources/aapt')
def mainOut  = new File(project.build.outputDirectory)
def testOut  = new File(project.build.testOutputDirectory)

// unzip; returns the concatenated bytes of the .class entries (Latin-1) to look for R references
def unzip = { File zip, File dest, Closure<Boolean> accept ->
  def classText = new StringBuilder()
  new ZipFile(zip).withCloseable { zf ->
    zf.entries().each { e ->
      if (e.directory || !accept(e.name)) return
      def f = new File(dest, e.name); f.parentFile.mkdirs()
      byte[] b = zf.getInputStream(e).withCloseable { it.bytes }
      f.bytes = b
      if (e.name.endsWith('.class')) classText.append(new String(b, 'ISO-8859-1'))
    }
  }
  classText
}

// android:attr names that Debian's framework-res (API 29) knows; newer ones (android:lStar...) are
// stripped from AAR resources and aliased in R (see below)
def frameworkAttrs = new HashSet()
def dump = new ProcessBuilder('aapt', 'dump', 'resources', project.properties['framework.res']).start()
dump.inputStream.eachLine { l -> def fm = l =~ /spec resource 0x[0-9a-f]+ android:attr\/(\w+)/; if (fm.find()) frameworkAttrs << fm.group(1) }
dump.waitFor()
def strippedStyleableAttrs = [] as Set   // "Styleable_X" for each removed <attr name="android:X"/>

def aars = project.artifacts.findAll { it.type == 'aar' }
if (aars.isEmpty()) throw new IllegalStateException('no AAR artifacts resolved')
def resDirs = [], assetDirs = [], pkgs = []
aars.each { a ->
  def dir = new File(aarsDir, "${a.groupId}_${a.artifactId}")
  dir.deleteDir()
  unzip(a.file, dir) { n -> true }
  def classesOut = a.scope == 'test' ? testOut : mainOut
  def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
  def classText = new StringBuilder()
  jars.findAll { it.exists() }.each { j -> classText.append(unzip(j, classesOut) { n -> !n.startsWith('META-INF/') }) }
  def res = new File(dir, 'res')
  // AARs are built by aapt2; make their res/ digestible for Debian's aapt1:
  //  - values: <id name="x"/>  ->  <item type="id" name="x"/>
  //  - values: <attr format=".." name="android:x"/> (a reference inside declare-styleable) -> no format
  //  - layouts that use @id/x before @+id/x: declare every @+id of the AAR in values/aapt1-ids.xml
  if (res.isDirectory()) {
    // resources for API > 29 reference framework resources aapt1 has never heard of: drop them
    res.listFiles().findAll { d -> def vm = d.name =~ /-v(\d+)/; vm.find() && (vm.group(1) as int) > 29 }*.deleteDir()
    // aapt2 <macro name="m">value</macro>: inline every @macro/m, then drop the macros
    def macros = [:]
    res.eachFileRecurse { f ->
      if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values'))
        (f.getText('UTF-8') =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() }
    }
    def plusIds = new TreeSet(), declared = new HashSet()
    res.eachFileRecurse { f ->
      if (!f.name.endsWith('.xml')) return
      def t = f.getText('UTF-8')
      if (macros) {
        def t0 = t
        for (int i = 0; i < 5 && t.contains('@macro/'); i++)
          t = t.replaceAll(/@macro\/(\w+)/) { mm -> macros.containsKey(mm[1]) ? macros[mm[1]] : mm[0] }
        t = t.replaceAll(/\s*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>/, '')
        if (t != t0) f.setText(t, 'UTF-8')
      }
      if (f.parentFile.name.startsWith('values')) {
        def u = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                 .replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
                 .replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
                 // <dimen name="x">30%</dimen>: aapt1 only takes fractions with an explicit format
                 .replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        // <attr name="android:lStar"/> etc. inside <declare-styleable>: remove, remember for R aliasing
        u = u.replaceAll(/(?s)<declare-styleable\s+name="([^"]+)"[^>]*>.*?<\/declare-styleable>/) { all ->
          String block = all[0], styleable = all[1]
          block.replaceAll(/<attr\s+name="android:(\w+)"\s*\/>/) { am ->
            if (frameworkAttrs.contains(am[1])) return am[0]
            strippedStyleableAttrs << "${styleable}_${am[1]}".toString(); ''
          }
        }
        (u =~ /<item\s+type="id"\s+name="([^"]+)"/).each { declared << it[1] }
        if (u != t) f.setText(u, 'UTF-8')
      } else {
        (t =~ /@\+id\/([A-Za-z0-9_.]+)/).each { plusIds << it[1] }
        // android:X="..." attributes that aapt1's framework does not know (e.g. android:lStar in color/)
        def u = t.replaceAll(/\s+android:(\w+)\s*=\s*"[^"]*"/) { am -> frameworkAttrs.contains(am[1]) ? am[0] : '' }
        if (u != t) f.setText(u, 'UTF-8')
      }
    }
    plusIds.removeAll(declared)
    if (plusIds) {
      new File(res, 'values').mkdirs()
      new File(res, 'values/aapt1-ids.xml').setText('<resources>\n' +
          plusIds.collect { "  <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
    }
  }
  if (new File(dir, 'assets').isDirectory()) assetDirs << new File(dir, 'assets')
  def hasRes = res.isDirectory() && res.list().length > 0
  if (hasRes) resDirs << res
  // the library needs its own R class if it has resources or if its code references <package>.R
  def m = new File(dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/
  if (m.find()) {
    def pkg = m.group(1)
    if (hasRes || classText.indexOf(pkg.replace('.', '/') + '/R$') >= 0) pkgs << pkg
  }
}
gen.deleteDir(); gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', "${project.basedir}/src/main/AndroidManifest.xml",
           '-I', project.properties['framework.res'],
           '-S', "${project.basedir}/src/main/res"]
resDirs.each { cmd += ['-S', it.path] }
def appAssets = new File(project.basedir, 'src/main/assets')
([appAssets] + assetDirs).findAll { it.isDirectory() }.each { cmd += ['-A', it.path] }
if (pkgs) cmd += ['--extra-packages', pkgs.unique().join(':')]
cmd += ['-J', gen.path, '-F', new File(target, 'resources.ap_').path]
log.info("aapt: ${aars.size()} AARs, ${resDirs.size()} with res, extra packages ${pkgs}")
new File(target, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'   // for humans
def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
def text = p.inputStream.text
if (p.waitFor() != 0) { log.error(text); throw new IllegalStateException('aapt failed') }
// aapt writes a Manifest class for the manifest's <permission>s; the app's own Manifest.java already holds it
new File(gen, project.properties['android.package'].replace('.', '/') + '/Manifest.java').delete()
// R.styleable.S_android_X for stripped framework attrs: alias to S_X (the library's own attr of the
// same name, e.g. ColorStateListItem_lStar) so library bytecode that reads it still links
if (strippedStyleableAttrs) {
  gen.eachFileRecurse { f ->
    if (f.name != 'R.java') return
    def t = f.getText('UTF-8'), extra = new StringBuilder()
    strippedStyleableAttrs.each { sa ->
      int us = sa.lastIndexOf('_'); def alias = sa.substring(0, us) + '_android_' + sa.substring(us + 1)
      def am = t =~ /public static final int ${sa} = (\d+);/
      if (!am.find()) log.warn("${f}: no ${sa} to alias ${alias} to")
      else if (!t.contains(" ${alias} ")) extra << "        public static final int ${alias} = ${am.group(1)};\n"
    }
    def at = t.indexOf('public static final class styleable {\n')
    if (extra && at >= 0) {
      at += 'public static final class styleable {\n'.length()
      f.setText(t.substring(0, at) + extra + t.substring(at), 'UTF-8')
    }
  }
}
project.addCompileSourceRoot(gen.path)
// stand-ins for the libraries no registry serves, and the API stand-in (README: stubs/)
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)
