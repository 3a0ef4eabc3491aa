# Prints "type name value" for each int constant of an R.java (styleable arrays and indexes left out).
/public static final class / { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1) }
/public static final int [A-Za-z0-9_]+ *= *0x/ && type != "styleable" {
    line = $0; sub(/.*static final int /, "", line); split(line, p, /[ =;]+/); print type, p[1], p[2]
}
