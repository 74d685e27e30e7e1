"""Part of scripts/aars.sh: rewrites an unpacked library's res/values XML into the form that Debian's
aapt (aapt1, framework API 29) reads: folders for API 30 and later dropped, <id> tags as <item type="id">, <macro> values inlined where they
are used, attributes that API 29 lacks dropped, attributes listed twice in one styleable kept once, fraction
dimensions as fraction items, no format given again to a framework attribute, and ids named before they are declared declared there."""
import re, shutil, sys, pathlib

res = pathlib.Path(sys.argv[1])
for d in list(res.iterdir()):  # resources for API 30 and later name framework resources that API 29 lacks
    v = re.search(r'-v(\d+)$', d.name)
    if v and int(v.group(1)) > 29:
        shutil.rmtree(d)
values = list(res.glob('values*/*.xml'))
macros = {}
for f in values:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text('utf-8')):
        macros[name] = value.strip()

def inline(text):
    for _ in range(5):  # a macro may name another macro
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text

def dedupe_styleables(text):
    def fix(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', fix, text, flags=re.S)

for f in res.rglob('*.xml'):
    text = f.read_text('utf-8')
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
    new = inline(new)
    new = '\n'.join(l for l in new.split('\n') if 'android:lStar' not in l)
    if f.parent.name.startswith('values'):
        new = dedupe_styleables(new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    else:  # aapt1 wants an id declared before a plain @id/ names it
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        f.write_text(new, 'utf-8')
